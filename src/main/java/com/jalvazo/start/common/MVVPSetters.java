/*
 * Data binding adapters that turn feed-item fields into view state. Glide loads image URLs, and
 * privilege role strings become badge drawables. User levels become level icons, or a LevelSpan
 * beside a nickname. A media type string ("LIVE", "TOPIC", "REPLAY", "VIDEO", "PIC_TXT") becomes
 * labels, icons, counts, city text and elapsed-time text. Many adapters hide the view when their
 * key input is null, empty or unmatched and show it otherwise, so each bind sets visibility both
 * ways. Counts of 10000 and above go through one shared, lazily created DecimalFormat. Adapters
 * with the same attribute names differ by attribute set or by target view type, and that decides
 * which one a binding uses.
 */
package com.jalvazo.start.common;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.privilege.PrivilegeManager;
import com.jalvazo.start.ui.home.model.GameInfo;
import com.jalvazo.start.ui.live.chat.LevelSpan;
import com.jalvazo.start.ui.user.model.UserReputationInfo;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MVVPSetters {

    /**
     * Shared by setMediaCountText and setLiveTopRightText through getMediaCountDecimalFormat; it
     * stays null until the first count of 10000 or more is formatted.
     */
    private static DecimalFormat sDecimalFormat;

    /**
     * Used only when a view sets both image and defaultImage, since data binding requires every
     * listed attribute by default; Glide shows defaultImage only when the load fails.
     */
    @BindingAdapter(value = {"image", "defaultImage"})
    public static void imageLoader(ImageView imageView, String url, Drawable defaultImage) {
        // Glide.with rejects a destroyed activity, so the load is skipped when
        // ToolsUtil.isActivityDestroyed returns true for the view's context, and the current image
        // stays in place.
        if (!ToolsUtil.isActivityDestroyed(imageView.getContext())) {
            // DiskCacheStrategy.ALL keeps both the fetched data and the resized result on disk, so
            // rebinding the same URL can be served from cache.
            Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).error(defaultImage).
                    into(imageView);
        }
    }

    @BindingAdapter("image")
    public static void imageLoader(ImageView imageView, String url) {
        if (!ToolsUtil.isActivityDestroyed(imageView.getContext())) {
            Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * With dontAnimate true Glide's default fade-in is skipped; with false this behaves like the
     * single-attribute adapter.
     */
    @BindingAdapter(value = {"image", "dontAnimate"})
    public static void imageLoader(ImageView imageView, String url, boolean dontAnimate) {
        if (!ToolsUtil.isActivityDestroyed(imageView.getContext())) {
            if(dontAnimate)
                Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);
            else
                Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * PrivilegeManager.getBadgeIdentification returns -1 when the role has no badge; both that
     * result and an empty role hide the view.
     */
    @BindingAdapter("nobilitySmallImage")
    public static void setNobilitySmallImage(ImageView imageView, String nobilityRole){
        if(TextUtils.isEmpty(nobilityRole)){
            imageView.setVisibility(View.GONE);
        } else {
            int resId = PrivilegeManager.getBadgeIdentification(nobilityRole);
            if(resId != -1){
                imageView.setImageResource(resId);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same show-or-hide rule as the small badge, but the drawable comes from
     * getLiveRoomHeadIdentifyIcon.
     */
    @BindingAdapter("nobilityLiveHeadIcon")
    public static void setNobilityLiveHeadIcon(ImageView imageView, String nobilityRole){
        if(TextUtils.isEmpty(nobilityRole)){
            imageView.setVisibility(View.GONE);
        } else {
            int resId = PrivilegeManager.getLiveRoomHeadIdentifyIcon(nobilityRole);
            if(resId != -1){
                imageView.setImageResource(resId);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same show-or-hide rule again, with the drawable taken from getPrivilegedCard.
     */
    @BindingAdapter("nobilityCardImage")
    public static void setNobilityCardImage(ImageView imageView, String nobilityRole){
        if(TextUtils.isEmpty(nobilityRole)){
            imageView.setVisibility(View.GONE);
        } else {
            int resId = PrivilegeManager.getPrivilegedCard(nobilityRole);
            if(resId != -1){
                imageView.setImageResource(resId);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the icon by inclusive upper bound: 1–10 star, 11–15 moon, 16–20 sun, 21–25 blue
     * diamond, 26–30 deep blue diamond, 31–35 purple diamond, then 36–45 and 46–55, and every
     * level above 55 uses the 56_65 drawable. For example, level 12 fails level <= 10 and matches
     * level <= 15, giving level_moon.
     */
    @BindingAdapter("levelImage")
    public static void setLevelImageView(ImageView imageView, int level) {
        // Levels below 1 set nothing, so an image from a previous bind stays.
        if (level >= 1) {
            if (level <= 10) {
                imageView.setImageResource(R.drawable.level_star);
            } else if (level <= 15) {
                imageView.setImageResource(R.drawable.level_moon);
            } else if (level <= 20) {
                imageView.setImageResource(R.drawable.level_sun);
            } else if (level <= 25) {
                imageView.setImageResource(R.drawable.level_blue_diamond);
            } else if (level <= 30) {
                imageView.setImageResource(R.drawable.level_deep_blue_diamond);
            } else if (level <= 35) {
                imageView.setImageResource(R.drawable.level_purple_diamond);
            } else if (level <= 45) {
                imageView.setImageResource(R.drawable.level_star_36_45);
            } else if (level <= 55) {
                imageView.setImageResource(R.drawable.level_star_46_55);
            } else {
                imageView.setImageResource(R.drawable.level_star_56_65);
            }
        }
    }

    /**
     * Puts a LevelSpan over the literal text "LV", placed either before the nickname or after it
     * with two spaces; a null levelInfo shows the plain nickname instead, and a null nickname
     * counts as empty in both layouts.
     */
    @BindingAdapter({"level_info", "nick_name", "before_nickname"})
    public static void bindLevelInfoAndNickName(TextView textView, UserReputationInfo levelInfo, String nickName, boolean beforeNickname) {
        if (levelInfo != null) {
            LevelSpan levelSpan = new LevelSpan(textView.getContext(), levelInfo.getLevel());
            SpannableStringBuilder ssb;
            if (beforeNickname) {
                ssb = new SpannableStringBuilder("LV" + (nickName == null ? "" : nickName));
                // The span covers characters 0 to 2, so "LVAnn" styles only "LV".
                ssb.setSpan(levelSpan, 0, "LV".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb = new SpannableStringBuilder((nickName == null ? "" : nickName) + "  LV");
                // With nickname "Ann" the text is "Ann  LV" (7 chars) and the span runs from 5 to
                // 7, covering only "LV"; with a null or empty nickname the text is "  LV" and the
                // span starts at 0, so it also covers the two spaces.
                ssb.setSpan(levelSpan, StringUtil.isNullorEmpty(nickName) ? 0 : nickName.length() + 2, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ssb);
        } else {
            // A null nickname here gives setText(null), which shows empty text.
            textView.setText(nickName);
        }
    }

    @BindingAdapter({"level_info"})
    public static void bindLevelInfo(TextView textView, UserReputationInfo levelInfo){
        if (levelInfo != null) {
            // The trailing space stays outside the span, which covers only the first two
            // characters; a null levelInfo leaves the existing text unchanged.
            SpannableStringBuilder ssb = new SpannableStringBuilder("LV ");
            LevelSpan levelSpan = new LevelSpan(textView.getContext(), levelInfo.getLevel());
            ssb.setSpan(levelSpan, 0, "LV".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ssb);
        }
    }

    @BindingAdapter({"mediaCount", "mediaType"})
    public static void setMediaLabelImage(TextView textView, int mediaCount, String mediaType) {
        // Delegates with a null GameInfo, so LIVE always gets the red dot and the label_live text.
        setMediaLabelImage(textView, mediaCount, mediaType, null);
    }

    /**
     * Chooses the label text from the media type, plus a red dot drawable for LIVE when there is
     * no game name; a non-empty game name replaces both the live label and its dot.
     */
    @BindingAdapter({"mediaCount", "mediaType", "gameInfo"})
    public static void setMediaLabelImage(TextView textView, int mediaCount, String mediaType, GameInfo gameInfo) {
        if (StringUtil.isNullorEmpty(mediaType)) {
            textView.setVisibility(View.GONE);
        } else {
            String text = null;
            // -1 means no icon; only the LIVE branch without a game name sets one.
            int iconResId = -1;
            switch (mediaType) {
                case "LIVE":
                    if (gameInfo != null && !StringUtil.isNullorEmpty(gameInfo.getGameName())) {
                        text = gameInfo.getGameName();
                    } else {
                        iconResId = R.drawable.shape_round_indicator_red;
                        text = textView.getResources().getString(R.string.label_live);
                    }
                    break;
                case "TOPIC":
                    text = textView.getResources().getString(R.string.label_topic);
                    break;
                case "REPLAY":
                    text = textView.getResources().getString(R.string.label_playback);
                    break;
                case "VIDEO":
                    text = textView.getResources().getString(R.string.label_video);
                    break;
                case "PIC_TXT":
                    // A mediaCount of 3 gives label_photo_count formatted with 3; a count of 0 or
                    // 1 uses the plain label_photo.
                    if (mediaCount > 1) {
                        text = textView.getResources().getString(R.string.label_photo_count, mediaCount);
                    } else {
                        text = textView.getResources().getString(R.string.label_photo);
                    }
                    break;
            }
            // The left drawable is set on every bind, to null when there is no icon, so a dot from
            // an earlier LIVE bind on a reused view is removed.
            Drawable drawableLeft = iconResId > 0 ? textView.getResources().getDrawable(iconResId) : null;
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            // An unmatched type leaves text null, which hides the view.
            if (!StringUtil.isNullorEmpty(text)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the type to a small tag icon; unknown types keep -1 and hide the view.
     */
    @BindingAdapter({"tempateMediaType"})
    public static void setHomeTempateMediaTagImage(ImageView imageView, String tempateMediaType) {
        if (StringUtil.isNullorEmpty(tempateMediaType)) {
            imageView.setVisibility(View.GONE);
        } else {
            int iconResId = -1;
            switch (tempateMediaType) {
                case "LIVE":
                    iconResId = R.drawable.item_icon_live;
                    break;
                case "TOPIC":
                    iconResId = R.drawable.item_icon_topic;
                    break;
                case "REPLAY":
                    iconResId = R.drawable.item_icon_replay;
                    break;
                case "VIDEO":
                    iconResId = R.drawable.item_icon_video;
                    break;
                case "PIC_TXT":
                    iconResId = R.drawable.item_icon_pic;
                    break;
            }
            if(iconResId > 0){
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(iconResId);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter({"mediaDesCount", "mediaType"})
    public static void setMediaCountText(TextView textView, int mediaDesCount, String mediaType) {
        if (StringUtil.isNullorEmpty(mediaType)) {
            textView.setVisibility(View.GONE);
        } else {
            switch (mediaType) {
                case "LIVE":
                case "TOPIC":
                case "REPLAY":
                case "VIDEO":
                case "PIC_TXT":
                    String text;
                    // Below 10000 the raw number is shown. From 10000 up the value is divided by
                    // 10000, formatted with "#.#" and put into R.string.home_count_des: 12345
                    // becomes 1.2345 and is formatted "1.2", and exactly 10000 becomes "1" because
                    // "#.#" drops a zero fraction.
                    if (mediaDesCount < 10000) {
                        text = String.valueOf(mediaDesCount);
                    } else {
                        float mediaDesCount1 = mediaDesCount / 10000.00F;
                        String mediaCount = getMediaCountDecimalFormat().format(mediaDesCount1);
                        text = textView.getResources().getString(R.string.home_count_des, mediaCount);
                    }

                    textView.setVisibility(View.VISIBLE);
                    textView.setText(text);
                    break;
                // Types outside the five known ones hide the view.
                default:
                    textView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @BindingAdapter({"mediaCity", "mediaType"})
    public static void setMediaText(TextView textView, String mediaCity, String mediaType) {
        // Passes checkVideo as false, so this overload always hides the view for VIDEO items.
        setMediaText(textView, mediaCity, mediaType, false);
    }

    @BindingAdapter({"mediaCity", "mediaType", "checkVideo"})
    public static void setMediaText(TextView mediaCityTV, String mediaCity, String mediaType, boolean isCheckVideoType) {
        if (TextUtils.isEmpty(mediaType)) {
            mediaCityTV.setVisibility(View.GONE);
        } else {
            switch (mediaType) {
                // LIVE is always shown, falling back to the location_huoxing string when no city
                // is given.
                case "LIVE":
                    mediaCityTV.setVisibility(View.VISIBLE);
                    if (!StringUtil.isNullorEmpty(mediaCity)) {
                        mediaCityTV.setText(mediaCity);
                    } else {
                        mediaCityTV.setText(mediaCityTV.getContext().getString(R.string.location_huoxing));
                    }
                    break;
                case "VIDEO":
                    // VIDEO shows the city only when the caller opted in and a city exists.
                    if(isCheckVideoType && !StringUtil.isNullorEmpty(mediaCity)){
                        mediaCityTV.setVisibility(View.VISIBLE);
                        mediaCityTV.setText(mediaCity);
                    } else {
                        mediaCityTV.setVisibility(View.GONE);
                    }
                    break;
                default:
                    mediaCityTV.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * With no media type, the raw mediaTime is set and visibility is not touched. Known types
     * other than LIVE show the time converted by ToolsUtil.getTimeElapse, while LIVE and unknown
     * types hide the view.
     */
    @BindingAdapter({"mediaTime", "mediaType"})
    public static void setMediaTime(TextView mediaTimeTV, String mediaTime, String mediaType) {
        if (StringUtil.isNullorEmpty(mediaType)) {
            mediaTimeTV.setText(mediaTime);
        } else {
            switch (mediaType) {
            case "LIVE":
                mediaTimeTV.setVisibility(View.GONE);
                break;
            case "VIDEO":
            case "PIC_TXT":
            case "TOPIC":
            case "REPLAY":
                mediaTimeTV.setVisibility(View.VISIBLE);
                mediaTimeTV.setText(ToolsUtil.getTimeElapse(mediaTime));
                break;
            default:
                    mediaTimeTV.setVisibility(View.GONE);
                break;
            }

        }
    }

    /**
     * The desText attribute carries the media type; VIDEO and REPLAY share one description string,
     * and unknown types hide the view.
     */
    @BindingAdapter({"desText"})
    public static void setMediaCountDesText(TextView textView, String mediaType) {
        if (StringUtil.isNullorEmpty(mediaType)) {
            textView.setVisibility(View.GONE);
        } else {
            int countID = -1;
            switch (mediaType) {
                case "LIVE":
                    countID = R.string.home_live_des;
                    break;
                case "TOPIC":
                    countID = R.string.home_act_des;
                    break;
                case "VIDEO":
                case "REPLAY":
                    countID = R.string.home_video_look;
                    break;
                case "PIC_TXT":
                    countID = R.string.home_pic_praise;
                    break;
            }

            if(countID != -1){
                textView.setVisibility(View.VISIBLE);
                textView.setText(textView.getContext().getString(countID));
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds count-plus-description text for the top-right corner; the view is hidden whenever a
     * GameInfo is present or the count is negative.
     */
    @BindingAdapter({"mediaDesCount", "mediaType", "gameInfo"})
    public static void setLiveTopRightText(TextView textView, int mediaDesCount, String mediaType, GameInfo gameInfo) {
        if (gameInfo != null) {
            textView.setVisibility(View.GONE);
        } else if (StringUtil.isNullorEmpty(mediaType) || mediaDesCount < 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            //展示观看热度数以及观看信息
            String personCount = "";
            switch (mediaType) {
                case "LIVE":
                case "TOPIC":
                case "REPLAY":
                case "VIDEO":
                case "PIC_TXT":
                    // Uses the same 10000 threshold and "#.#" scaling as setMediaCountText.
                    if (mediaDesCount < 10000) {
                        personCount = String.valueOf(mediaDesCount);
                    } else {
                        float mediaDesCount1 = mediaDesCount / 10000.00F;
                        String mediaCount = getMediaCountDecimalFormat().format(mediaDesCount1);
                        personCount = textView.getResources().getString(R.string.home_count_des, mediaCount);
                    }

                    textView.setVisibility(View.VISIBLE);
                    break;
                default:
                    // An unknown type hides the view, yet the text below is still set, to an empty
                    // string because both parts stay empty.
                    textView.setVisibility(View.GONE);
                    break;
            }
            // destType maps the type to 0–4 for the description switch: REPLAY (1) and VIDEO (2)
            // share home_video_look, and an unmatched type stays -1 so des stays empty.
            int destType = -1;
            switch (mediaType){
                case "LIVE":
                    destType = 0;
                    break;
                case "REPLAY":
                    destType = 1;
                    break;
                case "VIDEO":
                    destType = 2;
                    break;
                case "PIC_TXT":
                    destType = 3;
                    break;
                case "TOPIC":
                    destType = 4;
                    break;
            }
            String des = "";
            switch (destType){
                case 0:
                    des = textView.getContext().getResources().getString(R.string.home_live_des);
                    break;
                case 1:
                case 2:
                    des = textView.getContext().getResources().getString(R.string.home_video_look);
                    break;
                case 3:
                    des = textView.getContext().getResources().getString(R.string.home_pic_praise);
                    break;
                case 4:
                    des = textView.getContext().getResources().getString(R.string.home_act_des);
                    break;
            }
            // Count and description are joined with no separator; VIDEO with 500 gives "500"
            // followed by the home_video_look text.
            textView.setText(personCount + des);
        }
    }

    /**
     * Shows only the first non-empty entry of showInfos; if every entry is null or empty, the text
     * and visibility are left as they were.
     */
    @BindingAdapter("gameInfo")
    public static void setMediaLabelImage(TextView label, GameInfo gameInfo) {
        if(gameInfo == null ||gameInfo.getShowInfos() == null || gameInfo.getShowInfos().size() == 0){
            label.setVisibility(View.GONE);
            return;
        }
        // The loop runs over a copy of the list returned by getShowInfos, not the list itself.
        List<String> showInfos = new ArrayList<>(gameInfo.getShowInfos());
        for (String showinfo : showInfos) {
            if (!StringUtil.isNullorEmpty(showinfo)) {
                label.setText(showinfo);
                label.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @BindingAdapter("gameInfo")
    public static void setMediaLabelImage(LinearLayout viewGroup, GameInfo gameInfo) {
        // Children are removed first, so a rebind replaces the entries instead of appending to
        // them; a null or empty list leaves the layout empty.
        viewGroup.removeAllViews();
        if (gameInfo == null || gameInfo.getShowInfos() == null || gameInfo.getShowInfos().size() == 0)
            return;
        List<String> showInfos = new ArrayList<>(gameInfo.getShowInfos());
        for (String showinfo : showInfos) {
            if (!StringUtil.isNullorEmpty(showinfo)) {
                // Each non-empty entry gets its own inflated TextView, and null or empty entries
                // are skipped without leaving a gap.
                TextView textview = getGameRoomTemplateTextView(viewGroup);
                textview.setText(showinfo);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every child after the first gets a top margin from R.dimen.text_size_10dp, so
                // three entries get margins of 0, m and m.
                if (viewGroup.getChildCount() > 0)
                    lp.topMargin = viewGroup.getResources().getDimensionPixelOffset(R.dimen.text_size_10dp);
                viewGroup.addView(textview, lp);
            }
        }
    }

    public static TextView getGameRoomTemplateTextView(ViewGroup viewGroup) {
        // Inflated with a null parent, so the root's XML layout params are not applied and callers
        // pass their own LayoutParams to addView; the cast requires the layout's root to be a
        // TextView.
        TextView textView = (TextView) View.inflate(viewGroup.getContext(), R.layout.layout_game_media_des, null);
        return textView;
    }

    private static DecimalFormat getMediaCountDecimalFormat() {
        // Created on first use and reused afterwards.
        if (sDecimalFormat == null) {
            sDecimalFormat = new DecimalFormat("#.#");
        }
        return sDecimalFormat;
    }
}
