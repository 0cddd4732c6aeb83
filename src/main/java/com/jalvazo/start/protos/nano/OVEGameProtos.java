/*
 * Holds the wire messages of a protocol-buffer interface as nested MessageNano classes, each a bag
 * of public fields with matching write, size and parse methods. To send a message, a caller fills
 * the fields, the base class sizes the message through computeSerializedSize, and then writeTo
 * emits each field with its number and wire type. Both methods apply the same skip conditions, so
 * the counted size matches the written bytes. To receive one, parseFrom starts from a cleared
 * instance and mergeFrom loops over tags until the input ends, routing each known tag to its field
 * and skipping the rest. NTF_RoundResult is the only message that nests others, holding up to
 * three ResultInfo values, and every class keeps one lazily built zero-length array of its own
 * type behind a common lock.
 */
package com.jalvazo.start.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface OVEGameProtos {
  
    /**
     * Carries a list of signed 64-bit values under field 1 and one signed 64-bit value under field
     * 2; NTF_RoundResult embeds up to three of these. Field 2 is written even when zero, so an
     * instance never serializes to zero bytes.
     */
    public static final class ResultInfo extends
        MessageNano {

      /**
       * Shared zero-length array handed out by emptyArray. It is volatile so that a thread that
       * sees it non-null also sees the finished array object.
       */
      private static volatile ResultInfo[] _emptyArray;
      /**
       * Returns one zero-length array that every caller reuses. The first null check skips locking
       * once the array exists. The second check, taken under InternalNano.LAZY_INIT_LOCK, stops
       * two threads that both saw null from each building an array. Every class here locks on that
       * same object, so first calls for different classes briefly wait on one another.
       */
      public static ResultInfo[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ResultInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      // repeated int64 data = 1;
      public long[] data;
      /**
       * Plain int64 on field 2 with no zigzag step, so negative values become ten-byte varints: -1
       * costs 10 bytes while 1 costs one.
       */
      public long result;

      /**
       * Calling clear() gives a new instance an empty data array rather than null and a cachedSize
       * of -1, so sizing and writing work before any field is set.
       */
      public ResultInfo() {
        clear();
      }

      /**
       * Restores every field to its default so the object can be reused for another merge; data
       * points at the library's zero-length long array. Setting cachedSize to -1 marks the size as
       * not yet computed, so the next request recomputes it after the fields change.
       */
      public ResultInfo clear() {
        data = WireFormatNano.EMPTY_LONG_ARRAY;
        result = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Elements go out unpacked: each gets its own tag byte 8 (field 1, varint), so three
        // values produce three tag-value pairs. A null or empty array writes nothing for field 1.
        if (this.data != null && this.data.length > 0) {
          for (int i = 0; i < this.data.length; i++) {
            output.writeInt64(1, this.data[i]);
          }
        }
        // Field 2 is emitted unconditionally, even at zero, unlike the non-zero checks used by
        // most other messages here; computeSerializedSize counts it the same way.
        output.writeInt64(2, this.result);
        // Hands over to the MessageNano base after the declared fields; computeSerializedSize
        // likewise starts from the base's own count, which keeps the two totals in step.
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        // The total sizes the output buffer, so it must count exactly what writeTo emits, field by
        // field and under the same conditions.
        int size = super.computeSerializedSize();
        if (this.data != null && this.data.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.data.length; i++) {
            long element = this.data[i];
            // Sums the varint length of each value without its tag; for {1, 300} that is 1 + 2 = 3
            // bytes.
            dataSize += CodedOutputByteBufferNano
                .computeInt64SizeNoTag(element);
          }
          size += dataSize;
          // Adds one tag byte per element because field 1's tag, 8, fits in one byte, so {1, 300}
          // costs 3 + 2 = 5 bytes in all.
          size += 1 * this.data.length;
        }
        // Field 2 always adds at least two bytes: one for tag 16 and one or more for the value.
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.result);
        return size;
      }

      @Override
      public ResultInfo mergeFrom(CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Reads tag after tag until readTag returns 0 at the end of the input or of the current
        // pushed limit. A tag is the field number times 8 plus the wire type, so 8 and 16 are
        // varints for fields 1 and 2, and 10 is a length-delimited field 1.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Unknown tags are skipped, so bytes carrying extra fields still parse;
              // parseUnknownField returns false on an end-group tag, which ends this message.
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // getRepeatedFieldArrayLength looks ahead and counts how many consecutive copies of
              // tag 8 start here, including the one just read, then rewinds, so the array grows
              // only once. New values go after any already present, so repeated merges accumulate
              // rather than replace.
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 8);
              int i = this.data == null ? 0 : this.data.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.data, 0, newArray, 0, i);
              }
              // Each pass reads a value and then consumes the next copy's tag, which the lookahead
              // has already shown is 8. For a run of three, values one and two are each followed
              // by readTag, and the third is read after the loop.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readInt64();
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = input.readInt64();
              // The new array is stored only after every read has succeeded, so an IOException
              // partway through leaves the earlier data untouched.
              this.data = newArray;
              break;
            }
            case 10: {
              // Packed form: a varint byte length followed by bare varints. pushLimit confines
              // reads to that length and returns the outer limit, which popLimit restores at the
              // end.
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              // This first pass only counts values, because varints vary in width and the byte
              // length alone does not give the count; 3 bytes could hold one, two or three values.
              while (input.getBytesUntilLimit() > 0) {
                input.readInt64();
                arrayLength++;
              }
              // Rewinding to the start of the packed bytes lets the second pass read the same
              // values into the sized array.
              input.rewindToPosition(startPos);
              int i = this.data == null ? 0 : this.data.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.data, 0, newArray, 0, i);
              }
              for (; i < newArray.length; i++) {
                newArray[i] = input.readInt64();
              }
              this.data = newArray;
              // The outer limit is restored only after all packed reads; restoring it earlier
              // would let reads run past the packed block.
              input.popLimit(limit);
              break;
            }
            case 16: {
              this.result = input.readInt64();
              break;
            }
          }
        }
      }

      /**
       * Builds a fresh message and merges the whole byte array into it; malformed bytes surface as
       * InvalidProtocolBufferNanoException.
       */
      public static ResultInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ResultInfo(), data);
      }

      /**
       * Reads from the stream's current position up to its end or active limit, so a stream
       * holding several messages needs a limit pushed around each one.
       */
      public static ResultInfo parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new ResultInfo().mergeFrom(input);
      }
    }

    /**
     * Groups three nested ResultInfo values (fields 1 to 3) with scalar counters and two strings.
     * Every field is left off the wire while at its default, which is null for the nested
     * messages.
     */
    public static final class NTF_RoundResult extends
        MessageNano {

      /**
       * This class's own shared empty array, separate from the one ResultInfo keeps.
       */
      private static volatile NTF_RoundResult[] _emptyArray;
      public static NTF_RoundResult[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_RoundResult[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Null until set or parsed. A null nested message is left off the wire entirely, whereas a
       * non-null ResultInfo still writes its field 2 even when otherwise empty.
       */
      public ResultInfo ext1;
      public ResultInfo ext2;
      public ResultInfo ext3;
      public long result;
      public long betNum;
      public long win;
      /**
       * int32 on field 7; as with every int32 here, a negative value is sign-extended and costs
       * ten bytes on the wire.
       */
      public int isWin;
      /**
       * Defaults to the empty string via clear. A null assigned here makes writeTo and
       * computeSerializedSize throw NullPointerException from equals.
       */
      public String mostNickName;
      public long mostWin;
      /**
       * Same rule as mostNickName: it must stay non-null and is skipped when empty.
       */
      public String image;
      public int reward;

      public NTF_RoundResult() {
        clear();
      }

      /**
       * Drops the nested messages by nulling them rather than clearing them in place, so
       * ResultInfo objects a caller still holds from an earlier merge are not reset.
       */
      public NTF_RoundResult clear() {
        ext1 = null;
        ext2 = null;
        ext3 = null;
        result = 0L;
        betNum = 0L;
        win = 0L;
        isWin = 0;
        mostNickName = "";
        mostWin = 0L;
        image = "";
        reward = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.ext1 != null) {
          // writeMessage emits tag 10, the nested message's byte length and then its bytes. The
          // length comes from the nested object's cached size, which the outer size computation
          // refreshes, so sizing before writing keeps the prefix current.
          output.writeMessage(1, this.ext1);
        }
        if (this.ext2 != null) {
          output.writeMessage(2, this.ext2);
        }
        if (this.ext3 != null) {
          output.writeMessage(3, this.ext3);
        }
        // Scalars from field 4 on are written only when non-zero. A reader that finds one absent
        // keeps the zero that clear set, so zero and absent read back the same.
        if (this.result != 0L) {
          output.writeInt64(4, this.result);
        }
        if (this.betNum != 0L) {
          output.writeInt64(5, this.betNum);
        }
        if (this.win != 0L) {
          output.writeInt64(6, this.win);
        }
        if (this.isWin != 0) {
          output.writeInt32(7, this.isWin);
        }
        // The string is compared to the empty string rather than checked for null; an empty string
        // and an absent field read back identically.
        if (!this.mostNickName.equals("")) {
          output.writeString(8, this.mostNickName);
        }
        if (this.mostWin != 0L) {
          output.writeInt64(9, this.mostWin);
        }
        if (!this.image.equals("")) {
          output.writeString(10, this.image);
        }
        if (this.reward != 0) {
          output.writeInt32(11, this.reward);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ext1 != null) {
          // computeMessageSize counts the tag, the length prefix and the nested body. An otherwise
          // empty ResultInfo has a 2-byte body (its always-written field 2), so it costs 1 + 1 + 2
          // = 4 bytes here.
          size += CodedOutputByteBufferNano
              .computeMessageSize(1, this.ext1);
        }
        if (this.ext2 != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(2, this.ext2);
        }
        if (this.ext3 != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(3, this.ext3);
        }
        if (this.result != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(4, this.result);
        }
        if (this.betNum != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(5, this.betNum);
        }
        if (this.win != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(6, this.win);
        }
        if (this.isWin != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(7, this.isWin);
        }
        if (!this.mostNickName.equals("")) {
          // computeStringSize counts UTF-8 bytes, not Java chars, so a name with multibyte
          // characters costs more bytes than its length.
          size += CodedOutputByteBufferNano
              .computeStringSize(8, this.mostNickName);
        }
        if (this.mostWin != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(9, this.mostWin);
        }
        if (!this.image.equals("")) {
          size += CodedOutputByteBufferNano
              .computeStringSize(10, this.image);
        }
        if (this.reward != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(11, this.reward);
        }
        return size;
      }

      @Override
      public NTF_RoundResult mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              // A repeated occurrence of field 1 merges into the existing ResultInfo instead of
              // replacing it, so the nested data list grows and the nested result takes the later
              // value.
              if (this.ext1 == null) {
                this.ext1 = new ResultInfo();
              }
              // readMessage reads a length prefix and confines the nested parse to that many
              // bytes, so the nested loop's tag 0 marks the end of the sub-message, not the end of
              // the whole input.
              input.readMessage(this.ext1);
              break;
            }
            case 18: {
              if (this.ext2 == null) {
                this.ext2 = new ResultInfo();
              }
              input.readMessage(this.ext2);
              break;
            }
            case 26: {
              if (this.ext3 == null) {
                this.ext3 = new ResultInfo();
              }
              input.readMessage(this.ext3);
              break;
            }
            case 32: {
              // When a scalar tag appears more than once, the last value seen wins.
              this.result = input.readInt64();
              break;
            }
            case 40: {
              this.betNum = input.readInt64();
              break;
            }
            case 48: {
              this.win = input.readInt64();
              break;
            }
            case 56: {
              this.isWin = input.readInt32();
              break;
            }
            case 66: {
              // readString decodes the length-delimited bytes as UTF-8 into a new String.
              this.mostNickName = input.readString();
              break;
            }
            case 72: {
              this.mostWin = input.readInt64();
              break;
            }
            case 82: {
              this.image = input.readString();
              break;
            }
            case 88: {
              this.reward = input.readInt32();
              break;
            }
          }
        }
      }

      /**
       * Any field absent from the bytes stays at its clear() default; for example, bytes holding
       * only field 4 leave ext1 to ext3 null.
       */
      public static NTF_RoundResult parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_RoundResult(), data);
      }

      public static NTF_RoundResult parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_RoundResult().mergeFrom(input);
      }
    }

    /**
     * Holds an unsigned status, one signed value and three repeated signed lists on fields 3 to 5.
     * Status is written even when zero; everything else is skipped at its default.
     */
    public static final class NTF_RoundState extends
        MessageNano {

      private static volatile NTF_RoundState[] _emptyArray;
      public static NTF_RoundState[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_RoundState[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint32 status = 1;
      public int status;

      // int64 data = 2;
      public long data;

      // repeated int64 ext1 = 3;
      public long[] ext1;

      // repeated int64 ext2 = 4;
      public long[] ext2;

      // repeated int64 ext3 = 5;
      public long[] ext3;

      public NTF_RoundState() {
        clear();
      }

      /**
       * All three lists start as the library's zero-length long array rather than null, so after
       * construction or clear their lengths can be read without a null check. mergeFrom replaces
       * these arrays rather than writing into them.
       */
      public NTF_RoundState clear() {
        status = 0;
        data = 0L;
        ext1 = WireFormatNano.EMPTY_LONG_ARRAY;
        ext2 = WireFormatNano.EMPTY_LONG_ARRAY;
        ext3 = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // status is an int holding a uint32. writeUInt32 sends its bits unsigned, so -1 goes out
        // as the five-byte varint for 4294967295.
        output.writeUInt32(1, this.status);
        if (this.data != 0L) {
          output.writeInt64(2, this.data);
        }
        // Each list is written unpacked with its own tag (24, 32 or 40), finishing one list before
        // starting the next. A reader groups values by tag, so interleaving would not change the
        // result.
        if (this.ext1 != null && this.ext1.length > 0) {
          for (int i = 0; i < this.ext1.length; i++) {
            output.writeInt64(3, this.ext1[i]);
          }
        }
        if (this.ext2 != null && this.ext2.length > 0) {
          for (int i = 0; i < this.ext2.length; i++) {
            output.writeInt64(4, this.ext2[i]);
          }
        }
        if (this.ext3 != null && this.ext3.length > 0) {
          for (int i = 0; i < this.ext3.length; i++) {
            output.writeInt64(5, this.ext3[i]);
          }
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The status term is added unconditionally to match the unconditional write in writeTo.
        size += CodedOutputByteBufferNano
            .computeUInt32Size(1, this.status);
        if (this.data != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(2, this.data);
        }
        if (this.ext1 != null && this.ext1.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.ext1.length; i++) {
            long element = this.ext1[i];
            dataSize += CodedOutputByteBufferNano
                .computeInt64SizeNoTag(element);
          }
          size += dataSize;
          // One byte per tag holds for fields 3 to 5 because their tags, 24, 32 and 40, are all
          // below 128.
          size += 1 * this.ext1.length;
        }
        if (this.ext2 != null && this.ext2.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.ext2.length; i++) {
            long element = this.ext2[i];
            dataSize += CodedOutputByteBufferNano
                .computeInt64SizeNoTag(element);
          }
          size += dataSize;
          size += 1 * this.ext2.length;
        }
        if (this.ext3 != null && this.ext3.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.ext3.length; i++) {
            long element = this.ext3[i];
            dataSize += CodedOutputByteBufferNano
                .computeInt64SizeNoTag(element);
          }
          size += dataSize;
          size += 1 * this.ext3.length;
        }
        return size;
      }

      @Override
      public NTF_RoundState mergeFrom(CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // readUInt32 keeps the low 32 bits in an int, so a status of 4294967295 on the wire
              // reads back as -1.
              this.status = input.readUInt32();
              break;
            }
            case 16: {
              this.data = input.readInt64();
              break;
            }
            case 24: {
              // Unpacked run of field 3. For example, an existing ext1 of length 2 and a run of
              // three tag-24 entries give a new length-5 array, with the old two values copied to
              // indexes 0 and 1.
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 24);
              int i = this.ext1 == null ? 0 : this.ext1.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.ext1, 0, newArray, 0, i);
              }
              // A run interrupted by another tag is handled in pieces: the lookahead stops at the
              // first different tag, and a later tag-24 run re-enters this case and appends again.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readInt64();
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = input.readInt64();
              this.ext1 = newArray;
              break;
            }
            case 26: {
              // Packed field 3. The same ext1 array is extended whether values arrive packed or
              // unpacked, so a sender may mix both forms.
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readInt64();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              int i = this.ext1 == null ? 0 : this.ext1.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.ext1, 0, newArray, 0, i);
              }
              for (; i < newArray.length; i++) {
                newArray[i] = input.readInt64();
              }
              this.ext1 = newArray;
              input.popLimit(limit);
              break;
            }
            case 32: {
              // Field 4 follows the same grow-once pattern into ext2. Only the tag and target
              // array differ from case 24, so an edit to one of these cases needs the same edit in
              // its siblings.
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 32);
              int i = this.ext2 == null ? 0 : this.ext2.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.ext2, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readInt64();
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = input.readInt64();
              this.ext2 = newArray;
              break;
            }
            case 34: {
              // Packed field 4 (wire type 2 gives 4 * 8 + 2 = 34) extends ext2 with the
              // count-then-read scheme.
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readInt64();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              int i = this.ext2 == null ? 0 : this.ext2.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.ext2, 0, newArray, 0, i);
              }
              for (; i < newArray.length; i++) {
                newArray[i] = input.readInt64();
              }
              this.ext2 = newArray;
              input.popLimit(limit);
              break;
            }
            case 40: {
              // Field 5 unpacked: tag 5 * 8 + 0 = 40, appended into ext3.
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 40);
              int i = this.ext3 == null ? 0 : this.ext3.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.ext3, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readInt64();
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = input.readInt64();
              this.ext3 = newArray;
              break;
            }
            case 42: {
              // Wire type 2 on field 5 gives tag 5 * 8 + 2 = 42, the packed form of ext3.
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readInt64();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              int i = this.ext3 == null ? 0 : this.ext3.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.ext3, 0, newArray, 0, i);
              }
              for (; i < newArray.length; i++) {
                newArray[i] = input.readInt64();
              }
              this.ext3 = newArray;
              input.popLimit(limit);
              break;
            }
          }
        }
      }

      /**
       * The lists come back as fresh arrays whenever their fields appear; otherwise they keep the
       * shared zero-length array set by clear.
       */
      public static NTF_RoundState parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_RoundState(), data);
      }

      public static NTF_RoundState parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_RoundState().mergeFrom(input);
      }
    }

    /**
     * Carries a single signed 64-bit value on field 1, left off the wire when zero, so a zero
     * value serializes to zero bytes.
     */
    public static final class NTF_UserAccount extends
        MessageNano {

      private static volatile NTF_UserAccount[] _emptyArray;
      public static NTF_UserAccount[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_UserAccount[0];
            }
          }
        }
        return _emptyArray;
      }

      // int64 coins = 1;
      public long coins;

      public NTF_UserAccount() {
        clear();
      }

      public NTF_UserAccount clear() {
        coins = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // With coins at 0 the body is empty; parsing those zero bytes returns the cleared default
        // of 0, so the round trip holds.
        if (this.coins != 0L) {
          output.writeInt64(1, this.coins);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.coins != 0L) {
          // For example, coins = 1000 needs a 2-byte varint plus the tag byte, 3 bytes in total.
          size += CodedOutputByteBufferNano
              .computeInt64Size(1, this.coins);
        }
        return size;
      }

      @Override
      public NTF_UserAccount mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Only tag 8 is recognized. A length-delimited field 1 (tag 10) counts as unknown and is
        // skipped rather than read.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              this.coins = input.readInt64();
              break;
            }
          }
        }
      }

      public static NTF_UserAccount parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_UserAccount(), data);
      }

      public static NTF_UserAccount parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_UserAccount().mergeFrom(input);
      }
    }

    /**
     * Three signed 64-bit counters on fields 1 to 3, each omitted when zero.
     */
    public static final class NTF_UserBetCount extends
        MessageNano {

      private static volatile NTF_UserBetCount[] _emptyArray;
      public static NTF_UserBetCount[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_UserBetCount[0];
            }
          }
        }
        return _emptyArray;
      }

      // int64 big = 1;
      public long big;

      // int64 mid = 2;
      public long mid;

      // int64 small = 3;
      public long small;

      public NTF_UserBetCount() {
        clear();
      }

      public NTF_UserBetCount clear() {
        big = 0L;
        mid = 0L;
        small = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Writes follow field-number order; readers accept any order because mergeFrom dispatches
        // on each tag.
        if (this.big != 0L) {
          output.writeInt64(1, this.big);
        }
        if (this.mid != 0L) {
          output.writeInt64(2, this.mid);
        }
        if (this.small != 0L) {
          output.writeInt64(3, this.small);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        // For example, big = 5, mid = 0 and small = 200 sum to 2 + 0 + 3 = 5 bytes: tag plus one
        // byte for 5, nothing for mid, tag plus two bytes for 200.
        int size = super.computeSerializedSize();
        if (this.big != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(1, this.big);
        }
        if (this.mid != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(2, this.mid);
        }
        if (this.small != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(3, this.small);
        }
        return size;
      }

      @Override
      public NTF_UserBetCount mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // A later copy of the same tag overwrites the earlier value rather than adding to it.
            case 8: {
              this.big = input.readInt64();
              break;
            }
            case 16: {
              this.mid = input.readInt64();
              break;
            }
            case 24: {
              this.small = input.readInt64();
              break;
            }
          }
        }
      }

      public static NTF_UserBetCount parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_UserBetCount(), data);
      }

      public static NTF_UserBetCount parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_UserBetCount().mergeFrom(input);
      }
    }

    /**
     * Has no fields: serialization is left to MessageNano, and parsing only skips whatever bytes
     * arrive, so an instance carries no data and any payload is discarded.
     */
    public static final class NTF_UserKicked extends
        MessageNano {

      private static volatile NTF_UserKicked[] _emptyArray;
      public static NTF_UserKicked[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_UserKicked[0];
            }
          }
        }
        return _emptyArray;
      }

      public NTF_UserKicked() {
        clear();
      }

      /**
       * Only the cached size needs resetting, because there are no fields.
       */
      public NTF_UserKicked clear() {
        cachedSize = -1;
        return this;
      }

      @Override
      public NTF_UserKicked mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Every tag goes to the default branch and is skipped, so well-formed bytes from a sender
        // with more fields still parse without error.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      public static NTF_UserKicked parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_UserKicked(), data);
      }

      public static NTF_UserKicked parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_UserKicked().mergeFrom(input);
      }
    }

    /**
     * Has no fields, like NTF_UserKicked; parsing skips every field it meets and returns at the
     * end of the input.
     */
    public static final class NTF_RoomDismiss extends
        MessageNano {

      private static volatile NTF_RoomDismiss[] _emptyArray;
      public static NTF_RoomDismiss[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_RoomDismiss[0];
            }
          }
        }
        return _emptyArray;
      }

      public NTF_RoomDismiss() {
        clear();
      }

      public NTF_RoomDismiss clear() {
        cachedSize = -1;
        return this;
      }

      @Override
      public NTF_RoomDismiss mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      /**
       * parseFrom on an empty byte array succeeds and yields an instance equal to a freshly
       * constructed one.
       */
      public static NTF_RoomDismiss parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_RoomDismiss(), data);
      }

      public static NTF_RoomDismiss parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_RoomDismiss().mergeFrom(input);
      }
    }

    /**
     * A list of unsigned 64-bit values on field 1, written unpacked and read in either packed or
     * unpacked form.
     */
    public static final class NTF_BetItemList extends
        MessageNano {

      private static volatile NTF_BetItemList[] _emptyArray;
      public static NTF_BetItemList[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_BetItemList[0];
            }
          }
        }
        return _emptyArray;
      }

      // repeated uint64 num = 1;
      public long[] num;

      public NTF_BetItemList() {
        clear();
      }

      public NTF_BetItemList clear() {
        num = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.num != null && this.num.length > 0) {
          for (int i = 0; i < this.num.length; i++) {
            // writeUInt64 sends the long's bits unsigned. Java has no unsigned long, so values at
            // or above 2^63 are held as negative longs and cost ten bytes.
            output.writeUInt64(1, this.num[i]);
          }
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.num != null && this.num.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.num.length; i++) {
            long element = this.num[i];
            // computeUInt64SizeNoTag counts the same varint bytes writeUInt64 writes, one byte per
            // 7 bits of value; 127 takes 1 byte and 128 takes 2.
            dataSize += CodedOutputByteBufferNano
                .computeUInt64SizeNoTag(element);
          }
          size += dataSize;
          size += 1 * this.num.length;
        }
        return size;
      }

      @Override
      public NTF_BetItemList mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // Same grow-once scheme as the int64 lists, but using readUInt64, so the raw 64 bits
              // are kept with no sign handling.
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 8);
              int i = this.num == null ? 0 : this.num.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.num, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readUInt64();
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = input.readUInt64();
              this.num = newArray;
              break;
            }
            case 10: {
              int length = input.readRawVarint32();
              // An empty packed block (length 0) leaves the count at 0; the array content is
              // unchanged, though a copy of it is still assigned.
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readUInt64();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              int i = this.num == null ? 0 : this.num.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.num, 0, newArray, 0, i);
              }
              for (; i < newArray.length; i++) {
                newArray[i] = input.readUInt64();
              }
              this.num = newArray;
              input.popLimit(limit);
              break;
            }
          }
        }
      }

      public static NTF_BetItemList parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_BetItemList(), data);
      }

      public static NTF_BetItemList parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_BetItemList().mergeFrom(input);
      }
    }

    /**
     * Three unsigned 64-bit values on fields 1 to 3, each skipped when zero. NTF_RoundBetCount and
     * NTF_RoundBetToplimit share this layout, while NTF_UserBetCount uses signed int64 for its
     * three fields.
     */
    public static final class NTF_GameInfoOdds extends
        MessageNano {

      private static volatile NTF_GameInfoOdds[] _emptyArray;
      public static NTF_GameInfoOdds[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_GameInfoOdds[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 big = 1;
      public long big;

      // uint64 mid = 2;
      public long mid;

      // uint64 small = 3;
      public long small;

      public NTF_GameInfoOdds() {
        clear();
      }

      public NTF_GameInfoOdds clear() {
        big = 0L;
        mid = 0L;
        small = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // For example, big = 150 writes tag byte 8 followed by two varint bytes, since 150 exceeds
        // 127.
        if (this.big != 0L) {
          output.writeUInt64(1, this.big);
        }
        if (this.mid != 0L) {
          output.writeUInt64(2, this.mid);
        }
        if (this.small != 0L) {
          output.writeUInt64(3, this.small);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        // Each present field costs its tag byte plus 1 to 10 value bytes, and absent (zero) fields
        // cost nothing.
        int size = super.computeSerializedSize();
        if (this.big != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(1, this.big);
        }
        if (this.mid != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(2, this.mid);
        }
        if (this.small != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(3, this.small);
        }
        return size;
      }

      @Override
      public NTF_GameInfoOdds mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // readUInt64 returns the raw 64 bits, so a received 2^64 - 1 shows up as -1L. Long's
              // unsigned helpers are needed wherever the full range matters.
              this.big = input.readUInt64();
              break;
            }
            case 16: {
              this.mid = input.readUInt64();
              break;
            }
            case 24: {
              this.small = input.readUInt64();
              break;
            }
          }
        }
      }

      public static NTF_GameInfoOdds parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_GameInfoOdds(), data);
      }

      public static NTF_GameInfoOdds parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_GameInfoOdds().mergeFrom(input);
      }
    }

    /**
     * One string on field 1, omitted when empty.
     */
    public static final class NTF_RoomCurBankerInfo extends
        MessageNano {

      private static volatile NTF_RoomCurBankerInfo[] _emptyArray;
      public static NTF_RoomCurBankerInfo[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_RoomCurBankerInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      // string name = 1;
      public String name;

      public NTF_RoomCurBankerInfo() {
        clear();
      }

      public NTF_RoomCurBankerInfo clear() {
        name = "";
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // equals on a null name throws NullPointerException here and in computeSerializedSize, so
        // clear the field by assigning the empty string, not null.
        if (!this.name.equals("")) {
          output.writeString(1, this.name);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
          size += CodedOutputByteBufferNano
              .computeStringSize(1, this.name);
        }
        return size;
      }

      @Override
      public NTF_RoomCurBankerInfo mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              // Tag 10 is field 1 with wire type 2; readString takes the length prefix and the
              // UTF-8 bytes that follow.
              this.name = input.readString();
              break;
            }
          }
        }
      }

      public static NTF_RoomCurBankerInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_RoomCurBankerInfo(), data);
      }

      public static NTF_RoomCurBankerInfo parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_RoomCurBankerInfo().mergeFrom(input);
      }
    }

    /**
     * A repeated string list on field 1 plus an int32 and a uint64. Strings cannot be packed in
     * protocol buffers, so mergeFrom has no packed case for field 1.
     */
    public static final class NTF_RoomBankerInfo extends
        MessageNano {

      private static volatile NTF_RoomBankerInfo[] _emptyArray;
      public static NTF_RoomBankerInfo[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_RoomBankerInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      // repeated string name = 1;
      public String[] name;

      // int32 index = 2;
      public int index;

      // uint64 num = 3;
      public long num;

      public NTF_RoomBankerInfo() {
        clear();
      }

      public NTF_RoomBankerInfo clear() {
        // Starts from the library's zero-length String array, so the list is never null after
        // clear.
        name = WireFormatNano.EMPTY_STRING_ARRAY;
        index = 0;
        num = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.name != null && this.name.length > 0) {
          for (int i = 0; i < this.name.length; i++) {
            String element = this.name[i];
            // Null elements are skipped rather than written, so {"a", null, "b"} goes out as two
            // entries and reads back as {"a", "b"}, shifting later indexes down.
            if (element != null) {
              output.writeString(1, element);
            }
          }
        }
        if (this.index != 0) {
          output.writeInt32(2, this.index);
        }
        if (this.num != 0L) {
          output.writeUInt64(3, this.num);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.name != null && this.name.length > 0) {
          int dataCount = 0;
          int dataSize = 0;
          for (int i = 0; i < this.name.length; i++) {
            String element = this.name[i];
            if (element != null) {
              // dataCount counts only non-null elements, so the tag bytes added below match the
              // tags writeTo actually emits.
              dataCount++;
              dataSize += CodedOutputByteBufferNano
                  .computeStringSizeNoTag(element);
            }
          }
          size += dataSize;
          // Each string costs one tag byte plus its length prefix and UTF-8 bytes; "ab" costs 1 +
          // 1 + 2 = 4.
          size += 1 * dataCount;
        }
        if (this.index != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(2, this.index);
        }
        if (this.num != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(3, this.num);
        }
        return size;
      }

      @Override
      public NTF_RoomBankerInfo mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              // Here tag 10 is the normal unpacked form of a string field, unlike the numeric
              // lists, where 10 means packed. Names from the run are appended after any names
              // already present.
              int i = this.name == null ? 0 : this.name.length;
              String[] newArray = new String[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.name, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readString();
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = input.readString();
              this.name = newArray;
              break;
            }
            case 16: {
              // Signed int32 on field 2; a negative index arrives as a ten-byte varint and is
              // narrowed back to its low 32 bits.
              this.index = input.readInt32();
              break;
            }
            case 24: {
              // The uint64 on field 3 is stored as raw bits in a long.
              this.num = input.readUInt64();
              break;
            }
          }
        }
      }

      public static NTF_RoomBankerInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_RoomBankerInfo(), data);
      }

      public static NTF_RoomBankerInfo parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_RoomBankerInfo().mergeFrom(input);
      }
    }

    /**
     * Same field numbers and encoding as NTF_GameInfoOdds. The bytes of one parse as the other,
     * because only field numbers and wire types reach the wire.
     */
    public static final class NTF_RoundBetCount extends
        MessageNano {

      private static volatile NTF_RoundBetCount[] _emptyArray;
      public static NTF_RoundBetCount[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_RoundBetCount[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 big = 1;
      public long big;

      // uint64 mid = 2;
      public long mid;

      // uint64 small = 3;
      public long small;

      public NTF_RoundBetCount() {
        clear();
      }

      public NTF_RoundBetCount clear() {
        big = 0L;
        mid = 0L;
        small = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // When all three values are zero the message encodes to nothing and parses back to all
        // zeros.
        if (this.big != 0L) {
          output.writeUInt64(1, this.big);
        }
        if (this.mid != 0L) {
          output.writeUInt64(2, this.mid);
        }
        if (this.small != 0L) {
          output.writeUInt64(3, this.small);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.big != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(1, this.big);
        }
        if (this.mid != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(2, this.mid);
        }
        if (this.small != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(3, this.small);
        }
        return size;
      }

      @Override
      public NTF_RoundBetCount mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints; any other tag falls to the
            // default branch.
            case 8: {
              this.big = input.readUInt64();
              break;
            }
            case 16: {
              this.mid = input.readUInt64();
              break;
            }
            case 24: {
              this.small = input.readUInt64();
              break;
            }
          }
        }
      }

      public static NTF_RoundBetCount parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_RoundBetCount(), data);
      }

      public static NTF_RoundBetCount parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_RoundBetCount().mergeFrom(input);
      }
    }

    /**
     * A third message with the three-uint64 layout, giving the same wire form as
     * NTF_RoundBetCount.
     */
    public static final class NTF_RoundBetToplimit extends
        MessageNano {

      private static volatile NTF_RoundBetToplimit[] _emptyArray;
      public static NTF_RoundBetToplimit[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_RoundBetToplimit[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 big = 1;
      public long big;

      // uint64 mid = 2;
      public long mid;

      // uint64 small = 3;
      public long small;

      public NTF_RoundBetToplimit() {
        clear();
      }

      public NTF_RoundBetToplimit clear() {
        big = 0L;
        mid = 0L;
        small = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.big != 0L) {
          output.writeUInt64(1, this.big);
        }
        if (this.mid != 0L) {
          output.writeUInt64(2, this.mid);
        }
        if (this.small != 0L) {
          output.writeUInt64(3, this.small);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        // The largest case is 3 * (1 + 10) = 33 bytes, when all three values need the full
        // ten-byte varint.
        int size = super.computeSerializedSize();
        if (this.big != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(1, this.big);
        }
        if (this.mid != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(2, this.mid);
        }
        if (this.small != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(3, this.small);
        }
        return size;
      }

      @Override
      public NTF_RoundBetToplimit mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Fields outside 1 to 3 are skipped by the default branch, and a repeated tag keeps its
        // last value.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              this.big = input.readUInt64();
              break;
            }
            case 16: {
              this.mid = input.readUInt64();
              break;
            }
            case 24: {
              this.small = input.readUInt64();
              break;
            }
          }
        }
      }

      public static NTF_RoundBetToplimit parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_RoundBetToplimit(), data);
      }

      public static NTF_RoundBetToplimit parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_RoundBetToplimit().mergeFrom(input);
      }
    }

    /**
     * Carries one unsigned 32-bit value on field 1 in the int field iP, omitted when zero.
     */
    public static final class NTF_SameUserLogin extends
        MessageNano {

      private static volatile NTF_SameUserLogin[] _emptyArray;
      public static NTF_SameUserLogin[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_SameUserLogin[0];
            }
          }
        }
        return _emptyArray;
      }

      public int iP;

      public NTF_SameUserLogin() {
        clear();
      }

      public NTF_SameUserLogin clear() {
        iP = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // writeUInt32 treats the int's bits as unsigned, so the whole 32-bit range fits; values
        // with the top bit set take five bytes.
        if (this.iP != 0) {
          output.writeUInt32(1, this.iP);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.iP != 0) {
          size += CodedOutputByteBufferNano
              .computeUInt32Size(1, this.iP);
        }
        return size;
      }

      @Override
      public NTF_SameUserLogin mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // readUInt32 returns the 32 bits in a signed int; Integer.toUnsignedLong recovers
              // the value as a non-negative number.
              this.iP = input.readUInt32();
              break;
            }
          }
        }
      }

      public static NTF_SameUserLogin parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_SameUserLogin(), data);
      }

      public static NTF_SameUserLogin parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_SameUserLogin().mergeFrom(input);
      }
    }

    /**
     * A list of int32 values on field 1, written unpacked and read in either packed or unpacked
     * form.
     */
    public static final class NTF_WaybillList extends
        MessageNano {

      private static volatile NTF_WaybillList[] _emptyArray;
      public static NTF_WaybillList[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_WaybillList[0];
            }
          }
        }
        return _emptyArray;
      }

      // repeated int32 result = 1;
      public int[] result;

      public NTF_WaybillList() {
        clear();
      }

      public NTF_WaybillList clear() {
        result = WireFormatNano.EMPTY_INT_ARRAY;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.result != null && this.result.length > 0) {
          for (int i = 0; i < this.result.length; i++) {
            // Each negative element costs ten bytes plus its tag, because int32 values are
            // sign-extended to 64 bits on the wire.
            output.writeInt32(1, this.result[i]);
          }
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.result != null && this.result.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.result.length; i++) {
            int element = this.result[i];
            // computeInt32SizeNoTag returns 10 for any negative element, so {-1, 2} totals 10 + 1
            // value bytes plus 2 tag bytes, 13 bytes.
            dataSize += CodedOutputByteBufferNano
                .computeInt32SizeNoTag(element);
          }
          size += dataSize;
          size += 1 * this.result.length;
        }
        return size;
      }

      @Override
      public NTF_WaybillList mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 8);
              int i = this.result == null ? 0 : this.result.length;
              int[] newArray = new int[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.result, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                // readInt32 keeps the low 32 bits of the varint, which undoes the sign extension
                // applied on write.
                newArray[i] = input.readInt32();
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = input.readInt32();
              this.result = newArray;
              break;
            }
            case 10: {
              // Packed int32 block. A truncated final varint inside the block makes readInt32
              // throw, and result stays unchanged because the assignment comes later.
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readInt32();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              int i = this.result == null ? 0 : this.result.length;
              int[] newArray = new int[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.result, 0, newArray, 0, i);
              }
              for (; i < newArray.length; i++) {
                newArray[i] = input.readInt32();
              }
              this.result = newArray;
              input.popLimit(limit);
              break;
            }
          }
        }
      }

      public static NTF_WaybillList parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_WaybillList(), data);
      }

      public static NTF_WaybillList parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_WaybillList().mergeFrom(input);
      }
    }

    /**
     * A single uint64 id on field 1, omitted when zero. GTC_RoomClosed, GTC_UserEnter and
     * GTC_UserExit share this exact wire form.
     */
    public static final class GTC_RoomCreate extends
        MessageNano {

      private static volatile GTC_RoomCreate[] _emptyArray;
      public static GTC_RoomCreate[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GTC_RoomCreate[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 id = 1;
      public long id;

      public GTC_RoomCreate() {
        clear();
      }

      public GTC_RoomCreate clear() {
        id = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // An id of 0 produces an empty message, which parses back to id 0.
        if (this.id != 0L) {
          output.writeUInt64(1, this.id);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(1, this.id);
        }
        return size;
      }

      @Override
      public GTC_RoomCreate mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // A repeated tag 8 overwrites id, so the last copy in the bytes wins.
              this.id = input.readUInt64();
              break;
            }
          }
        }
      }

      public static GTC_RoomCreate parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GTC_RoomCreate(), data);
      }

      public static GTC_RoomCreate parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GTC_RoomCreate().mergeFrom(input);
      }
    }

    /**
     * Same one-field uint64 layout as GTC_RoomCreate. The bytes alone do not tell the two apart,
     * so the receiver must know which type to parse.
     */
    public static final class GTC_RoomClosed extends
        MessageNano {

      private static volatile GTC_RoomClosed[] _emptyArray;
      public static GTC_RoomClosed[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GTC_RoomClosed[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 id = 1;
      public long id;

      public GTC_RoomClosed() {
        clear();
      }

      public GTC_RoomClosed clear() {
        id = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.id != 0L) {
          output.writeUInt64(1, this.id);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // One tag byte plus 1 to 10 varint bytes when id is non-zero, otherwise nothing.
        if (this.id != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(1, this.id);
        }
        return size;
      }

      @Override
      public GTC_RoomClosed mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              this.id = input.readUInt64();
              break;
            }
          }
        }
      }

      public static GTC_RoomClosed parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GTC_RoomClosed(), data);
      }

      public static GTC_RoomClosed parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GTC_RoomClosed().mergeFrom(input);
      }
    }

    /**
     * Another one-field uint64 message whose encoding is identical to GTC_RoomCreate.
     */
    public static final class GTC_UserEnter extends
        MessageNano {

      private static volatile GTC_UserEnter[] _emptyArray;
      public static GTC_UserEnter[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GTC_UserEnter[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 id = 1;
      public long id;

      public GTC_UserEnter() {
        clear();
      }

      public GTC_UserEnter clear() {
        id = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Skipping zero keeps the message empty for id 0, and the cleared default restores 0 on
        // parse.
        if (this.id != 0L) {
          output.writeUInt64(1, this.id);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(1, this.id);
        }
        return size;
      }

      @Override
      public GTC_UserEnter mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              this.id = input.readUInt64();
              break;
            }
          }
        }
      }

      public static GTC_UserEnter parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GTC_UserEnter(), data);
      }

      public static GTC_UserEnter parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GTC_UserEnter().mergeFrom(input);
      }
    }

    /**
     * One-field uint64 message, with the same bytes as GTC_UserEnter for the same id.
     */
    public static final class GTC_UserExit extends
        MessageNano {

      private static volatile GTC_UserExit[] _emptyArray;
      public static GTC_UserExit[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GTC_UserExit[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 id = 1;
      public long id;

      public GTC_UserExit() {
        clear();
      }

      public GTC_UserExit clear() {
        id = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.id != 0L) {
          output.writeUInt64(1, this.id);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(1, this.id);
        }
        return size;
      }

      @Override
      public GTC_UserExit mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // Only a varint field 1 is read; a length-delimited field 1 would be skipped as
              // unknown.
              this.id = input.readUInt64();
              break;
            }
          }
        }
      }

      public static GTC_UserExit parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GTC_UserExit(), data);
      }

      public static GTC_UserExit parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GTC_UserExit().mergeFrom(input);
      }
    }

    /**
     * Two strings and a uint32 on fields 1 to 3, each left off the wire at its default.
     */
    public static final class GTC_ServerInfo extends
        MessageNano {

      private static volatile GTC_ServerInfo[] _emptyArray;
      public static GTC_ServerInfo[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GTC_ServerInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      public String serverName;

      // string address = 2;
      public String address;

      // uint32 port = 3;
      public int port;

      public GTC_ServerInfo() {
        clear();
      }

      public GTC_ServerInfo clear() {
        serverName = "";
        address = "";
        port = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Both strings must be non-null, because equals is called on them here and in
        // computeSerializedSize.
        if (!this.serverName.equals("")) {
          output.writeString(1, this.serverName);
        }
        if (!this.address.equals("")) {
          output.writeString(2, this.address);
        }
        if (this.port != 0) {
          // port is written with writeUInt32, so any int bit pattern is accepted; 8080 costs one
          // tag byte plus two value bytes.
          output.writeUInt32(3, this.port);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.serverName.equals("")) {
          size += CodedOutputByteBufferNano
              .computeStringSize(1, this.serverName);
        }
        if (!this.address.equals("")) {
          size += CodedOutputByteBufferNano
              .computeStringSize(2, this.address);
        }
        if (this.port != 0) {
          size += CodedOutputByteBufferNano
              .computeUInt32Size(3, this.port);
        }
        return size;
      }

      @Override
      public GTC_ServerInfo mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              // Tags 10 and 18 are fields 1 and 2 with wire type 2; tag 24 is field 3 as a varint.
              this.serverName = input.readString();
              break;
            }
            case 18: {
              this.address = input.readString();
              break;
            }
            case 24: {
              this.port = input.readUInt32();
              break;
            }
          }
        }
      }

      public static GTC_ServerInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GTC_ServerInfo(), data);
      }

      public static GTC_ServerInfo parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new GTC_ServerInfo().mergeFrom(input);
      }
    }

    /**
     * Has no fields; its encoded form is empty, and parsing skips any fields it meets.
     */
    public static final class CMD_HeartBeat extends
        MessageNano {

      private static volatile CMD_HeartBeat[] _emptyArray;
      public static CMD_HeartBeat[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CMD_HeartBeat[0];
            }
          }
        }
        return _emptyArray;
      }

      public CMD_HeartBeat() {
        clear();
      }

      public CMD_HeartBeat clear() {
        cachedSize = -1;
        return this;
      }

      @Override
      public CMD_HeartBeat mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      public static CMD_HeartBeat parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CMD_HeartBeat(), data);
      }

      public static CMD_HeartBeat parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new CMD_HeartBeat().mergeFrom(input);
      }
    }

    /**
     * Also has no fields, with the same empty wire form as CMD_HeartBeat, so only the type the
     * receiver picks tells the two apart.
     */
    public static final class RSP_HeartBeat extends
        MessageNano {

      private static volatile RSP_HeartBeat[] _emptyArray;
      public static RSP_HeartBeat[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RSP_HeartBeat[0];
            }
          }
        }
        return _emptyArray;
      }

      public RSP_HeartBeat() {
        clear();
      }

      public RSP_HeartBeat clear() {
        cachedSize = -1;
        return this;
      }

      @Override
      public RSP_HeartBeat mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      public static RSP_HeartBeat parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RSP_HeartBeat(), data);
      }

      public static RSP_HeartBeat parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new RSP_HeartBeat().mergeFrom(input);
      }
    }

    /**
     * Two uint64 values that are always written, then four strings written only when non-empty.
     * The shortest encoding is therefore four bytes: two tags and two zero varints.
     */
    public static final class CMD_LoginServer extends
        MessageNano {

      private static volatile CMD_LoginServer[] _emptyArray;
      public static CMD_LoginServer[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CMD_LoginServer[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 uid = 1;
      public long uid;

      // uint64 roomId = 2;
      public long roomId;

      // string openID = 3;
      public String openID;

      // string anchorID = 4;
      public String anchorID;

      // string liveID = 5;
      public String liveID;

      // string token = 6;
      public String token;

      public CMD_LoginServer() {
        clear();
      }

      public CMD_LoginServer clear() {
        uid = 0L;
        roomId = 0L;
        openID = "";
        anchorID = "";
        liveID = "";
        token = "";
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // uid and roomId go out even at zero, so every encoded message carries both tags; the
        // string fields carry no such guarantee.
        output.writeUInt64(1, this.uid);
        output.writeUInt64(2, this.roomId);
        // The four strings must be non-null; each is compared with equals before writing and again
        // when sizing.
        if (!this.openID.equals("")) {
          output.writeString(3, this.openID);
        }
        if (!this.anchorID.equals("")) {
          output.writeString(4, this.anchorID);
        }
        if (!this.liveID.equals("")) {
          output.writeString(5, this.liveID);
        }
        if (!this.token.equals("")) {
          output.writeString(6, this.token);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These two unconditional terms match writeTo, and each adds between 2 and 11 bytes.
        size += CodedOutputByteBufferNano
            .computeUInt64Size(1, this.uid);
        size += CodedOutputByteBufferNano
            .computeUInt64Size(2, this.roomId);
        if (!this.openID.equals("")) {
          size += CodedOutputByteBufferNano
              .computeStringSize(3, this.openID);
        }
        if (!this.anchorID.equals("")) {
          size += CodedOutputByteBufferNano
              .computeStringSize(4, this.anchorID);
        }
        if (!this.liveID.equals("")) {
          size += CodedOutputByteBufferNano
              .computeStringSize(5, this.liveID);
        }
        if (!this.token.equals("")) {
          size += CodedOutputByteBufferNano
              .computeStringSize(6, this.token);
        }
        return size;
      }

      @Override
      public CMD_LoginServer mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // After parsing, a missing uid and an explicit zero uid both leave 0 in the field.
              this.uid = input.readUInt64();
              break;
            }
            case 16: {
              this.roomId = input.readUInt64();
              break;
            }
            case 26: {
              // Tags 26, 34, 42 and 50 are fields 3 to 6 with wire type 2, each read as a UTF-8
              // string.
              this.openID = input.readString();
              break;
            }
            case 34: {
              this.anchorID = input.readString();
              break;
            }
            case 42: {
              this.liveID = input.readString();
              break;
            }
            case 50: {
              this.token = input.readString();
              break;
            }
          }
        }
      }

      public static CMD_LoginServer parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CMD_LoginServer(), data);
      }

      public static CMD_LoginServer parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new CMD_LoginServer().mergeFrom(input);
      }
    }

    /**
     * One int32 on field 1, written even when zero, so the encoding is never empty: 0 gives 2
     * bytes and -1 gives 11.
     */
    public static final class RSP_LoginServer extends
        MessageNano {

      private static volatile RSP_LoginServer[] _emptyArray;
      public static RSP_LoginServer[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RSP_LoginServer[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 error = 1;
      public int error;

      public RSP_LoginServer() {
        clear();
      }

      public RSP_LoginServer clear() {
        error = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, this.error);
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, this.error);
        return size;
      }

      @Override
      public RSP_LoginServer mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // A missing field 1 and an explicit 0 both leave error at 0 after parsing.
              this.error = input.readInt32();
              break;
            }
          }
        }
      }

      public static RSP_LoginServer parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RSP_LoginServer(), data);
      }

      public static RSP_LoginServer parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new RSP_LoginServer().mergeFrom(input);
      }
    }

    /**
     * Has no fields; nothing is written beyond what MessageNano adds, and incoming fields are
     * skipped.
     */
    public static final class CMD_ExitRoom extends
        MessageNano {

      private static volatile CMD_ExitRoom[] _emptyArray;
      public static CMD_ExitRoom[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CMD_ExitRoom[0];
            }
          }
        }
        return _emptyArray;
      }

      public CMD_ExitRoom() {
        clear();
      }

      public CMD_ExitRoom clear() {
        cachedSize = -1;
        return this;
      }

      @Override
      public CMD_ExitRoom mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      public static CMD_ExitRoom parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CMD_ExitRoom(), data);
      }

      public static CMD_ExitRoom parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new CMD_ExitRoom().mergeFrom(input);
      }
    }

    /**
     * A single int32 on field 1, always written; the wire form is the same as RSP_LoginServer and
     * RSP_BET.
     */
    public static final class RSP_ExitRoom extends
        MessageNano {

      private static volatile RSP_ExitRoom[] _emptyArray;
      public static RSP_ExitRoom[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RSP_ExitRoom[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 error = 1;
      public int error;

      public RSP_ExitRoom() {
        clear();
      }

      public RSP_ExitRoom clear() {
        error = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, this.error);
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // This term is unconditional to match writeTo; it ranges from 2 bytes for small
        // non-negative values to 11 for negatives.
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, this.error);
        return size;
      }

      @Override
      public RSP_ExitRoom mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              this.error = input.readInt32();
              break;
            }
          }
        }
      }

      public static RSP_ExitRoom parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RSP_ExitRoom(), data);
      }

      public static RSP_ExitRoom parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new RSP_ExitRoom().mergeFrom(input);
      }
    }

    /**
     * One int32 on field 1, written even at zero.
     */
    public static final class CMD_QueryData extends
        MessageNano {

      private static volatile CMD_QueryData[] _emptyArray;
      public static CMD_QueryData[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CMD_QueryData[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 queryID = 1;
      public int queryID;

      public CMD_QueryData() {
        clear();
      }

      public CMD_QueryData clear() {
        queryID = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // A queryID of 0 is still sent as tag 8 followed by a zero byte.
        output.writeInt32(1, this.queryID);
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, this.queryID);
        return size;
      }

      @Override
      public CMD_QueryData mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              this.queryID = input.readInt32();
              break;
            }
          }
        }
      }

      public static CMD_QueryData parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CMD_QueryData(), data);
      }

      public static CMD_QueryData parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new CMD_QueryData().mergeFrom(input);
      }
    }

    /**
     * Two int32 fields, 1 and 2, both always written, so the encoding runs from 4 bytes up to 22
     * when both values are negative.
     */
    public static final class RSP_QueryData extends
        MessageNano {

      private static volatile RSP_QueryData[] _emptyArray;
      public static RSP_QueryData[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RSP_QueryData[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 queryID = 1;
      public int queryID;

      // int32 error = 2;
      public int error;

      public RSP_QueryData() {
        clear();
      }

      public RSP_QueryData clear() {
        queryID = 0;
        error = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, this.queryID);
        output.writeInt32(2, this.error);
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, this.queryID);
        size += CodedOutputByteBufferNano
            .computeInt32Size(2, this.error);
        return size;
      }

      @Override
      public RSP_QueryData mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              this.queryID = input.readInt32();
              break;
            }
            case 16: {
              // Tag 16 is field 2 as a varint; a later copy overwrites an earlier one.
              this.error = input.readInt32();
              break;
            }
          }
        }
      }

      public static RSP_QueryData parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RSP_QueryData(), data);
      }

      public static RSP_QueryData parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new RSP_QueryData().mergeFrom(input);
      }
    }

    /**
     * One int32 on field 1, always written, with the same wire form as CMD_QueryData.
     */
    public static final class CMD_RequestBanker extends
        MessageNano {

      private static volatile CMD_RequestBanker[] _emptyArray;
      public static CMD_RequestBanker[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CMD_RequestBanker[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 action = 1;
      public int action;

      public CMD_RequestBanker() {
        clear();
      }

      public CMD_RequestBanker clear() {
        action = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // action is sent even at zero, so the encoded request always has at least 2 bytes.
        output.writeInt32(1, this.action);
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, this.action);
        return size;
      }

      @Override
      public CMD_RequestBanker mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              this.action = input.readInt32();
              break;
            }
          }
        }
      }

      public static CMD_RequestBanker parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CMD_RequestBanker(), data);
      }

      public static CMD_RequestBanker parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new CMD_RequestBanker().mergeFrom(input);
      }
    }

    /**
     * Two int32 fields on 1 and 2, always written; this is the same wire form as RSP_QueryData.
     */
    public static final class RSP_RequestBanker extends
        MessageNano {

      private static volatile RSP_RequestBanker[] _emptyArray;
      public static RSP_RequestBanker[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RSP_RequestBanker[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 action = 1;
      public int action;

      // int32 error = 2;
      public int error;

      public RSP_RequestBanker() {
        clear();
      }

      public RSP_RequestBanker clear() {
        action = 0;
        error = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, this.action);
        output.writeInt32(2, this.error);
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, this.action);
        size += CodedOutputByteBufferNano
            .computeInt32Size(2, this.error);
        return size;
      }

      @Override
      public RSP_RequestBanker mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // Tags are read in any order, so a sender may place error before action.
              this.action = input.readInt32();
              break;
            }
            case 16: {
              this.error = input.readInt32();
              break;
            }
          }
        }
      }

      public static RSP_RequestBanker parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RSP_RequestBanker(), data);
      }

      public static RSP_RequestBanker parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new RSP_RequestBanker().mergeFrom(input);
      }
    }

    /**
     * A uint64 on field 1 and an int32 on field 2, both written even when zero.
     */
    public static final class CMD_BET extends
        MessageNano {

      private static volatile CMD_BET[] _emptyArray;
      public static CMD_BET[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CMD_BET[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 num = 1;
      public long num;

      // int32 item = 2;
      public int item;

      public CMD_BET() {
        clear();
      }

      public CMD_BET clear() {
        num = 0L;
        item = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // On the wire num comes before item, but mergeFrom does not depend on that order.
        output.writeUInt64(1, this.num);
        output.writeInt32(2, this.item);
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For example, num = 100 and item = 2 give (1 + 1) + (1 + 1) = 4 bytes; num = 1000 would
        // add one more byte.
        size += CodedOutputByteBufferNano
            .computeUInt64Size(1, this.num);
        size += CodedOutputByteBufferNano
            .computeInt32Size(2, this.item);
        return size;
      }

      @Override
      public CMD_BET mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // num keeps the raw unsigned 64 bits; values of 2^63 and above appear as negative
              // longs.
              this.num = input.readUInt64();
              break;
            }
            case 16: {
              // A negative item arrives as a ten-byte varint and is narrowed back to 32 bits.
              this.item = input.readInt32();
              break;
            }
          }
        }
      }

      public static CMD_BET parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CMD_BET(), data);
      }

      public static CMD_BET parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new CMD_BET().mergeFrom(input);
      }
    }

    /**
     * One int32 on field 1, always written, the same layout as RSP_ExitRoom.
     */
    public static final class RSP_BET extends
        MessageNano {

      private static volatile RSP_BET[] _emptyArray;
      public static RSP_BET[] emptyArray() {

        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RSP_BET[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 error = 1;
      public int error;

      public RSP_BET() {
        clear();
      }

      public RSP_BET clear() {
        error = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        output.writeInt32(1, this.error);
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, this.error);
        return size;
      }

      @Override
      public RSP_BET mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // Tag 8 is the only field read; every other tag is skipped, and a repeated tag 8
              // keeps its last value.
              this.error = input.readInt32();
              break;
            }
          }
        }
      }

      public static RSP_BET parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RSP_BET(), data);
      }

      public static RSP_BET parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new RSP_BET().mergeFrom(input);
      }
    }
  
}
