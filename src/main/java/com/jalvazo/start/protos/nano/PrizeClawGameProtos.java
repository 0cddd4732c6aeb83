/*
 * Serialises and parses the claw game's login, query, bet and notification messages in protobuf
 * wire format, one nested class per message with public fields. Each class resets through clear(),
 * writes only non-default fields in writeTo, and gives the matching byte count in
 * computeSerializedSize; the two must test the same conditions because a nested message is written
 * behind its computed size. mergeFrom loops over tags until end of input, overwriting scalars and
 * appending to repeated arrays, and parseFrom runs it on a fresh instance. The classes share no
 * state beyond each class's lazily built empty array, and nothing here validates values or sends
 * them.
 */
package com.jalvazo.start.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * 抓娃娃（PRIZE_CLAW）游戏的消息，与 OVEGameProtos 同一形式（protobuf-javanano）。
 * 标量字段取默认值时不写出；mergeFrom 跳过未知字段。
 */
public interface PrizeClawGameProtos {

    /**
     * 奖品种类：赔率（百分之一）与数量
     */
    public static final class PC_ItemInfo extends
        MessageNano {

      /**
       * Double-checked lazy init: volatile makes the array visible across threads, and the second
       * null check inside the lock stops two racing threads from each creating one.
       * NTF_PC_GameItem.clear uses this shared zero-length array.
       */
      private static volatile PC_ItemInfo[] _emptyArray;
      public static PC_ItemInfo[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PC_ItemInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 odds = 1;
      public int odds;

      // int32 num = 2;
      public int num;

      /**
       * Runs clear so fields start at 0 and cachedSize at -1 before any merge.
       */
      public PC_ItemInfo() {
        clear();
      }

      public PC_ItemInfo clear() {
        odds = 0;
        num = 0;
        // -1 marks the size as not computed, so the next size request recomputes it instead of
        // reusing a value from before the reset.
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Zero is the default and is never written, so a reader cannot tell an explicit 0 from an
        // absent field; both decode to 0.
        if (this.odds != 0) {
          // Varint encoding: a negative odds is sign-extended to 10 bytes, 11 with the tag.
          output.writeInt32(1, this.odds);
        }
        if (this.num != 0) {
          output.writeInt32(2, this.num);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: odds = 5 and num = 0 give 2 bytes, one tag byte plus a one-byte varint; odds =
        // 300 needs a two-byte varint, giving 3.
        if (this.odds != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(1, this.odds);
        }
        if (this.num != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(2, this.num);
        }
        return size;
      }

      @Override
      public PC_ItemInfo mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Each tag is (field number << 3) | wire type, so 8 is field 1 and 16 is field 2, both
        // varints; readTag returns 0 at the end of input or the active limit, which ends the loop.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Java matches switch labels by value, so this default only catches tags not listed;
            // parseUnknownField skips that field's bytes and returns false on an end-group tag,
            // which stops parsing with the fields read so far.
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // A repeated occurrence overwrites the earlier value, so the last one wins.
              this.odds = input.readInt32();
              break;
            }
            case 16: {
              this.num = input.readInt32();
              break;
            }
          }
        }
      }

      public static PC_ItemInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        // Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
        // returning a partial message.
        return MessageNano.mergeFrom(new PC_ItemInfo(), data);
      }

      public static PC_ItemInfo parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Reads to the end of the stream or its current limit, so a caller embedding this message
        // must bound the input first.
        return new PC_ItemInfo().mergeFrom(input);
      }
    }

    /**
     * 登录游戏服务器
     */
    public static final class CMD_PC_LoginServer extends
        MessageNano {

      /**
       * Same lazily created shared empty array as in PC_ItemInfo; each message class keeps its
       * own.
       */
      private static volatile CMD_PC_LoginServer[] _emptyArray;
      public static CMD_PC_LoginServer[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CMD_PC_LoginServer[0];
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

      public CMD_PC_LoginServer() {
        clear();
      }

      public CMD_PC_LoginServer clear() {
        uid = 0L;
        roomId = 0L;
        // Strings reset to "" rather than null because writeTo and computeSerializedSize call
        // equals on them; a field set to null makes both throw NullPointerException.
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
        // uid and roomId are uint64 kept in signed longs: a value above Long.MAX_VALUE reads as
        // negative in Java but keeps the same 64 bits on the wire, up to 10 varint bytes.
        if (this.uid != 0L) {
          output.writeUInt64(1, this.uid);
        }
        if (this.roomId != 0L) {
          output.writeUInt64(2, this.roomId);
        }
        // An empty string counts as the default and is omitted, so the receiver cannot tell ""
        // from unset.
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
        // Example: with uid = 1, token = "ab" and the rest at defaults, uid costs 2 bytes and
        // token 4 (tag, length 2, two bytes), for a total of 6.
        if (this.uid != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(1, this.uid);
        }
        if (this.roomId != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(2, this.roomId);
        }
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
      public CMD_PC_LoginServer mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Tags 26, 34, 42 and 50 are fields 3 to 6 with wire type 2: a length prefix followed by
        // UTF-8 bytes.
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
              // A field 1 sent with another wire type arrives as a different tag, such as 9 for
              // fixed64, and is skipped by default rather than read.
              this.uid = input.readUInt64();
              break;
            }
            case 16: {
              this.roomId = input.readUInt64();
              break;
            }
            case 26: {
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

      public static CMD_PC_LoginServer parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CMD_PC_LoginServer(), data);
      }

      public static CMD_PC_LoginServer parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Merges into a new instance, so fields absent from the input keep the defaults from
        // clear.
        return new CMD_PC_LoginServer().mergeFrom(input);
      }
    }

    /**
     * 登录结果，0 成功
     */
    public static final class RSP_PC_LoginServer extends
        MessageNano {

      private static volatile RSP_PC_LoginServer[] _emptyArray;
      public static RSP_PC_LoginServer[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RSP_PC_LoginServer[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 error = 1;
      public int error;

      public RSP_PC_LoginServer() {
        clear();
      }

      public RSP_PC_LoginServer clear() {
        error = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // With error 0 the whole message serialises to zero bytes.
        if (this.error != 0) {
          output.writeInt32(1, this.error);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.error != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(1, this.error);
        }
        return size;
      }

      @Override
      public RSP_PC_LoginServer mergeFrom(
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
              // Read as a signed int32, so a negative code sent as a 10-byte varint comes back
              // intact.
              this.error = input.readInt32();
              break;
            }
          }
        }
      }

      public static RSP_PC_LoginServer parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        // An empty byte array is valid input and parses to error 0.
        return MessageNano.mergeFrom(new RSP_PC_LoginServer(), data);
      }

      public static RSP_PC_LoginServer parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new RSP_PC_LoginServer().mergeFrom(input);
      }
    }

    /**
     * 查询数据，queryID 1 = 余额
     */
    public static final class CMD_PC_QueryData extends
        MessageNano {

      private static volatile CMD_PC_QueryData[] _emptyArray;
      public static CMD_PC_QueryData[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CMD_PC_QueryData[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 queryID = 1;
      public int queryID;

      public CMD_PC_QueryData() {
        clear();
      }

      public CMD_PC_QueryData clear() {
        queryID = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Example: queryID = 1 encodes as the two bytes 0x08 0x01, the field 1 varint tag followed
        // by the value.
        if (this.queryID != 0) {
          output.writeInt32(1, this.queryID);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.queryID != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(1, this.queryID);
        }
        return size;
      }

      @Override
      public CMD_PC_QueryData mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Unknown fields are skipped without being stored, so re-serialising a parsed
              // message drops them.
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

      public static CMD_PC_QueryData parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CMD_PC_QueryData(), data);
      }

      public static CMD_PC_QueryData parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new CMD_PC_QueryData().mergeFrom(input);
      }
    }

    /**
     * 下抓：金额、抓到的奖品、是否点了抓取按钮(1/0)
     */
    public static final class CMD_PC_BET extends
        MessageNano {

      private static volatile CMD_PC_BET[] _emptyArray;
      public static CMD_PC_BET[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new CMD_PC_BET[0];
            }
          }
        }
        return _emptyArray;
      }

      // uint64 num = 1;
      public long num;

      // int32 item = 2;
      public int item;

      // int32 hit = 3;
      public int hit;

      public CMD_PC_BET() {
        clear();
      }

      public CMD_PC_BET clear() {
        num = 0L;
        item = 0;
        hit = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // num is uint64 while item and hit are int32, all varints, so size grows with the value:
        // num = 100 takes 1 byte, num = 1000 takes 2.
        if (this.num != 0L) {
          output.writeUInt64(1, this.num);
        }
        if (this.item != 0) {
          output.writeInt32(2, this.item);
        }
        if (this.hit != 0) {
          output.writeInt32(3, this.hit);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        // Example: num = 1000, item = 2, hit = 1 give 3 + 2 + 2 = 7 bytes, each a one-byte tag
        // plus its varint.
        int size = super.computeSerializedSize();
        if (this.num != 0L) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(1, this.num);
        }
        if (this.item != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(2, this.item);
        }
        if (this.hit != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(3, this.hit);
        }
        return size;
      }

      @Override
      public CMD_PC_BET mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Tags 8, 16 and 24 are fields 1 to 3, all varints.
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
              // readUInt64 returns the raw 64 bits, so an amount above Long.MAX_VALUE shows up
              // negative here.
              this.num = input.readUInt64();
              break;
            }
            case 16: {
              this.item = input.readInt32();
              break;
            }
            case 24: {
              this.hit = input.readInt32();
              break;
            }
          }
        }
      }

      public static CMD_PC_BET parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CMD_PC_BET(), data);
      }

      public static CMD_PC_BET parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new CMD_PC_BET().mergeFrom(input);
      }
    }

    /**
     * 下抓结果：result 0 成功 1 余额不足；win 1 抓中；account 余额；reward 1 抓中结算；winNum 赢得的数量
     */
    public static final class RSP_PC_BET extends
        MessageNano {

      private static volatile RSP_PC_BET[] _emptyArray;
      public static RSP_PC_BET[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RSP_PC_BET[0];
            }
          }
        }
        return _emptyArray;
      }

      // int32 result = 1;
      public int result;

      // int32 win = 2;
      public int win;

      // int64 account = 3;
      public long account;

      // int32 reward = 4;
      public int reward;

      // int64 winNum = 5;
      public long winNum;

      // string gameName = 6;
      public String gameName;

      public RSP_PC_BET() {
        clear();
      }

      public RSP_PC_BET clear() {
        result = 0;
        win = 0;
        account = 0L;
        reward = 0;
        winNum = 0L;
        // gameName must stay non-null for writeTo and computeSerializedSize, which call equals on
        // it.
        gameName = "";
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.result != 0) {
          output.writeInt32(1, this.result);
        }
        if (this.win != 0) {
          output.writeInt32(2, this.win);
        }
        // account and winNum are signed int64 written as plain varints, not zigzag, so a negative
        // balance costs 10 bytes plus the tag.
        if (this.account != 0L) {
          output.writeInt64(3, this.account);
        }
        if (this.reward != 0) {
          output.writeInt32(4, this.reward);
        }
        if (this.winNum != 0L) {
          output.writeInt64(5, this.winNum);
        }
        if (!this.gameName.equals("")) {
          output.writeString(6, this.gameName);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: a reply with only result = 1 and win = 1 is 4 bytes; the zero account and
        // winNum add nothing.
        if (this.result != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(1, this.result);
        }
        if (this.win != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(2, this.win);
        }
        if (this.account != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(3, this.account);
        }
        if (this.reward != 0) {
          size += CodedOutputByteBufferNano
              .computeInt32Size(4, this.reward);
        }
        if (this.winNum != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(5, this.winNum);
        }
        if (!this.gameName.equals("")) {
          size += CodedOutputByteBufferNano
              .computeStringSize(6, this.gameName);
        }
        return size;
      }

      @Override
      public RSP_PC_BET mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        // Tags 8 through 40 step by 8 for varint fields 1 to 5; 50 is field 6 as a
        // length-delimited string.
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
              this.result = input.readInt32();
              break;
            }
            case 16: {
              this.win = input.readInt32();
              break;
            }
            case 24: {
              // Read with the signed int64 decoder, matching writeInt64 on the sending side.
              this.account = input.readInt64();
              break;
            }
            case 32: {
              this.reward = input.readInt32();
              break;
            }
            case 40: {
              this.winNum = input.readInt64();
              break;
            }
            case 50: {
              this.gameName = input.readString();
              break;
            }
          }
        }
      }

      public static RSP_PC_BET parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RSP_PC_BET(), data);
      }

      public static RSP_PC_BET parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new RSP_PC_BET().mergeFrom(input);
      }
    }

    /**
     * 本局的奖品
     */
    public static final class NTF_PC_GameItem extends
        MessageNano {

      private static volatile NTF_PC_GameItem[] _emptyArray;
      public static NTF_PC_GameItem[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_PC_GameItem[0];
            }
          }
        }
        return _emptyArray;
      }

      // repeated PC_ItemInfo item = 1;
      public PC_ItemInfo[] item;

      public NTF_PC_GameItem() {
        clear();
      }

      public NTF_PC_GameItem clear() {
        // Never null after clear: the shared zero-length array from PC_ItemInfo is reused instead
        // of allocating one per message.
        item = PC_ItemInfo.emptyArray();
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Written unpacked as field 1, one tag and length prefix per element; null slots are
        // skipped, so fewer elements than item.length may reach the wire.
        if (this.item != null && this.item.length > 0) {
          for (int i = 0; i < this.item.length; i++) {
            PC_ItemInfo element = this.item[i];
            if (element != null) {
              // writeMessage prefixes the element's computed size before its bytes, so each
              // PC_ItemInfo's writeTo and computeSerializedSize must agree.
              output.writeMessage(1, element);
            }
          }
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.item != null && this.item.length > 0) {
          for (int i = 0; i < this.item.length; i++) {
            PC_ItemInfo element = this.item[i];
            if (element != null) {
              // Example: items {odds 5, num 1} and {0, 0}: the first body is 4 bytes, so 1 tag + 1
              // length + 4 = 6; the empty second adds 1 + 1 = 2, for a total of 8.
              size += CodedOutputByteBufferNano
                .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      @Override
      public NTF_PC_GameItem mergeFrom(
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
              // Tag 10 is field 1, length-delimited. getRepeatedFieldArrayLength counts this field
              // plus the tag-10 fields that follow back to back, then rewinds, so the array grows
              // once per run, not once per element.
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              // New elements go after existing ones, so merging twice concatenates the lists; with
              // 2 items present and a run of 3, the array has 5 slots, 0-1 copied and 2-4 parsed.
              int i = this.item == null ? 0 : this.item.length;
              PC_ItemInfo[] newArray =
                  new PC_ItemInfo[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.item, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new PC_ItemInfo();
                input.readMessage(newArray[i]);
                // Consumes the next tag, which the count proved is 10; the last element is read
                // below without this, leaving the tag after the run to the outer loop.
                input.readTag();
              }
              newArray[i] = new PC_ItemInfo();
              input.readMessage(newArray[i]);
              this.item = newArray;
              break;
            }
          }
        }
      }

      public static NTF_PC_GameItem parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NTF_PC_GameItem(), data);
      }

      public static NTF_PC_GameItem parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_PC_GameItem().mergeFrom(input);
      }
    }

    /**
     * 可选的下注金额
     */
    public static final class NTF_PC_BetItemList extends
        MessageNano {

      private static volatile NTF_PC_BetItemList[] _emptyArray;
      public static NTF_PC_BetItemList[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_PC_BetItemList[0];
            }
          }
        }
        return _emptyArray;
      }

      // repeated uint64 num = 1;
      public long[] num;

      public NTF_PC_BetItemList() {
        clear();
      }

      public NTF_PC_BetItemList clear() {
        // The library's shared zero-length long array, so num is never null after clear.
        num = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Written unpacked, one tag and varint per value, though mergeFrom accepts both unpacked
        // and packed input.
        if (this.num != null && this.num.length > 0) {
          for (int i = 0; i < this.num.length; i++) {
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
            dataSize += CodedOutputByteBufferNano
                .computeUInt64SizeNoTag(this.num[i]);
          }
          size += dataSize;
          // Field 1's tag fits in one byte, so each value adds one tag byte; for num = {10, 200},
          // data is 1 + 2 = 3 bytes plus 2 tag bytes, for a total of 5.
          size += 1 * this.num.length;
        }
        return size;
      }

      @Override
      public NTF_PC_BetItemList mergeFrom(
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
              // Tag 8 is an unpacked run of varints, counted and appended as in the
              // repeated-message case, with each readTag in the loop consuming the next tag 8.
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
              newArray[i] = input.readUInt64();
              this.num = newArray;
              break;
            }
            case 10: {
              // Tag 10 is the packed form: one length, then varints back to back with no tags
              // between them.
              int length = input.readRawVarint32();
              // pushLimit confines reads to the packed block and returns the outer limit, which
              // popLimit restores after reading.
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              // Counting pass: a block of length 3 holding 10 and 200 (1 and 2 bytes) counts 2
              // values, then the position rewinds for the reading pass.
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
              // No readTag here, because a packed block carries no per-value tags.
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

      public static NTF_PC_BetItemList parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        // Accepts either wire form of num, since mergeFrom handles both tag 8 and tag 10.
        return MessageNano.mergeFrom(new NTF_PC_BetItemList(), data);
      }

      public static NTF_PC_BetItemList parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_PC_BetItemList().mergeFrom(input);
      }
    }

    /**
     * 用户游戏币余额
     */
    public static final class NTF_PC_UserAccount extends
        MessageNano {

      private static volatile NTF_PC_UserAccount[] _emptyArray;
      public static NTF_PC_UserAccount[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new NTF_PC_UserAccount[0];
            }
          }
        }
        return _emptyArray;
      }

      // int64 coins = 1;
      public long coins;

      public NTF_PC_UserAccount() {
        clear();
      }

      public NTF_PC_UserAccount clear() {
        coins = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // A zero balance is not written, so it arrives as an empty message and parses back to 0;
        // negative balances take 10 varint bytes.
        if (this.coins != 0L) {
          output.writeInt64(1, this.coins);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.coins != 0L) {
          size += CodedOutputByteBufferNano
              .computeInt64Size(1, this.coins);
        }
        return size;
      }

      @Override
      public NTF_PC_UserAccount mergeFrom(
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
              // Merging into an existing instance replaces coins rather than adding to it.
              this.coins = input.readInt64();
              break;
            }
          }
        }
      }

      public static NTF_PC_UserAccount parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        // Builds a fresh instance, so no earlier balance carries into the result.
        return MessageNano.mergeFrom(new NTF_PC_UserAccount(), data);
      }

      public static NTF_PC_UserAccount parseFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new NTF_PC_UserAccount().mergeFrom(input);
      }
    }
}
