/*
 * Renders one feed item as a RelativeLayout whose child views are inflated and cached once by the
 * constructor. bindData copies values from a ContentWrapper into this view's own fields, wires
 * click listeners for ad items, and ends by calling refreshViews, which pushes those fields onto
 * the children. applyTheme recolors and resizes the text separately and can be called at any time
 * after construction. Image slots depend on how many URLs a source supplies: one big image or a
 * row of three. Most methods also time themselves and print the elapsed milliseconds only past a
 * fixed threshold.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ContentWrapper;
import unnamed.LogUtils;
import unnamed.StringDecoder;

public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Bucket limits in seconds for formatRelativeTime. A month counts as 30 days and a year as
     * 365, so the buckets are approximate. For example, 59 days is 5,097,600 s, which is at least
     * monthSeconds and below yearSeconds, and 5,097,600 / 2,592,000 truncates to 1 month.
     */
    private final static long yearSeconds = TimeUnit.DAYS.toSeconds(365);
    private final static long monthSeconds = TimeUnit.DAYS.toSeconds(30);
    private final static long daySeconds = TimeUnit.DAYS.toSeconds(1);
    private final static long hourSeconds = TimeUnit.HOURS.toSeconds(1);
    private final static long minuteSeconds = TimeUnit.MINUTES.toSeconds(1);

    //通用
    private View contentView;
    /**
     * Child views looked up in initViews. They stay the same for the life of this view, so
     * bindData and applyTheme never search the hierarchy again.
     */
    private TextView tvTop;

    private ImageView ivLeft;
    private ImageView ivMid;
    private ImageView ivRight;
    private ImageView ivBig;

    private ImageView ivVideoPlay;
    private TextView tvVideoDuration;
    private View layoutBottom;
    private TextView tvLabel;
    private TextView tvExplain;
    private ImageView ivAdLogo;
    private TextView tvExplain2;

    //app 下载
    private View layoutAppDownload;
    private TextView tvAppName;
    private TextView tvAppVersion;
    private TextView tvAppPrivacyLink;
    private TextView tvAppPermissionLink;
    private TextView tvAppPublisher;

    /**
     * Per-item state written by bindData and read only by refreshViews. It survives between binds,
     * so a type other than Ad, INFO, IMAGE or VIDEO keeps the author and timeText of the previous
     * item.
     */
    private InfoType infoType;
    private String title;
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String label;
    private String videoDurationText;
    private String author;
    private String timeText;

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends up here. initViews runs before any caller can reach bindData or
     * applyTheme, so the cached child fields are set by then.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Turns a timestamp string into a count of the largest whole unit that has passed, joined to a
     * decoded suffix. The input comes back unchanged when parsing fails, yields no date, or lies
     * in the future. For example, an update 9,000 s ago is at least hourSeconds and below
     * daySeconds, so 9,000 / 3,600 truncates to 2 hours.
     */
    private String formatRelativeTime(String updateTimeStr) {
        long s1 = System.currentTimeMillis();
        try {
            // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
            // Locale.US keeps parsing independent of the device locale.
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = format.parse(updateTimeStr);
            if (date == null) {
                return updateTimeStr;
            }
            long updateTime = date.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            // A time after now would give a negative difference and fall into the "under a minute"
            // branch, so the raw text is shown instead.
            if (currentTimeMillis < updateTime) {
                return updateTimeStr;
            }
            // Integer division truncates at every step: 119 s stays below hourSeconds and becomes
            // 119 / 60 = 1 minute, not 2.
            long diffSeconds = (currentTimeMillis - updateTime) / 1000L;
            // Below one minute only the decoded text is returned, with no number in front.
            if (diffSeconds < minuteSeconds) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < hourSeconds) {
                return (int) (diffSeconds / minuteSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < daySeconds) {
                return (int) (diffSeconds / hourSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < monthSeconds) {
                return (int) (diffSeconds / daySeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < yearSeconds) {
                return (int) (diffSeconds / monthSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return (int) (diffSeconds / yearSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable t) {
            return updateTimeStr;
        } finally {
            // The finally block runs on every return above, so the timing covers the early exits
            // too. The elapsed value is printed only when it exceeds the fixed threshold, and the
            // same check closes the other methods.
            long elapsed = System.currentTimeMillis() - s1;
            if (elapsed > 1715239179803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Splits a duration in seconds into minutes and seconds for the format pattern, with no hour
     * part. 3,725 gives 62 minutes and 5 seconds. Java's remainder keeps the sign, so -5 gives 0
     * and -5.
     */
    private String formatDuration(int durationSeconds) {
        long s1 = System.currentTimeMillis();
        int seconds = durationSeconds % 60;
        int minutes = durationSeconds / 60;
        String res = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                minutes, seconds);
        long elapsed = System.currentTimeMillis() - s1;
        if (elapsed > 1715239179803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Shows counts below 10,000 as they are and clamps negatives to 0. Larger counts become the
     * number of ten-thousands plus, when anything is left over, a separator and the truncated
     * thousands digit, then a suffix. 12,345 gives 1, separator, 2, suffix. 10,999 gives 1,
     * separator, 0, suffix. 20,000 has remainder 0, so it gives 2 and the suffix only.
     */
    private String formatCount(int count) {
        long s1 = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            sb.append(count / 10000);
            int remainder = count % 10000;
            if (remainder > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(remainder / 1000);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String res = sb.toString();
        long elapsed = System.currentTimeMillis() - s1;
        if (elapsed > 1715239179803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Pushes the fields set by bindData onto the children. Every field is written each time, so a
     * reused view shows nothing from an earlier item unless bindData left that field unchanged.
     */
    private void refreshViews() {
        long s1 = System.currentTimeMillis();
        boolean isVideoModel = InfoType.VIDEO == infoType;

        setTextOrHide(tvTop, title);
        // The three-image row is used only when both the second and third URLs are non-empty. With
        // two URLs, bindData sets imageUrl3 to "", so only the first URL shows, in the big slot.
        if (TextUtils.isEmpty(imageUrl2) || TextUtils.isEmpty(imageUrl3)) {
            ivLeft.setVisibility(GONE);
            ivMid.setVisibility(GONE);
            ivRight.setVisibility(GONE);
            loadImage(ivBig, imageUrl1);
        } else {
            loadImage(ivLeft, imageUrl1);
            loadImage(ivMid, imageUrl2);
            loadImage(ivRight, imageUrl3);
            ivBig.setVisibility(GONE);
        }
        // The play icon and duration appear only for VIDEO. The duration text is still set for
        // every type, but it stays hidden otherwise.
        ivVideoPlay.setVisibility(isVideoModel ? VISIBLE : GONE);
        tvVideoDuration.setVisibility(isVideoModel ? VISIBLE : GONE);
        tvVideoDuration.setText(videoDurationText);
        setTextOrHide(tvLabel, label);
        setTextOrHide(tvExplain, author);
        setTextOrHide(tvExplain2, timeText);
        long elapsed = System.currentTimeMillis() - s1;
        if (elapsed > 1715239179803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Inflates the item layout with attachToRoot true, so inflate returns this view itself and
     * contentView is this layout. The cached lookups then search its new children. setTextOrHide
     * and loadImage accept a null view, but the other methods use the fields directly.
     */
    private void initViews(Context context) {
        long s1 = System.currentTimeMillis();
        // The system-service name is decoded at run time, and the result is cast to
        // LayoutInflater.
        contentView = ((LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        tvTop = (TextView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        ivLeft = (ImageView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        ivMid = (ImageView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        ivRight = (ImageView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        ivBig = (ImageView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        ivVideoPlay = (ImageView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        tvVideoDuration = (TextView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        layoutBottom = contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        tvLabel = (TextView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        tvExplain = (TextView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        ivAdLogo = (ImageView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        tvExplain2 = (TextView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

        layoutAppDownload = contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        tvAppName = (TextView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        tvAppVersion = (TextView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        tvAppPrivacyLink = (TextView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        tvAppPermissionLink = (TextView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        tvAppPublisher = (TextView) contentView
                .findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        long elapsed = System.currentTimeMillis() - s1;
        if (elapsed > 1715239179803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Null or empty text hides the view as GONE, so it takes no space. Otherwise the view is made
     * VISIBLE again, because a previous bind on a reused view may have hidden it. A null view is
     * ignored.
     */
    private void setTextOrHide(TextView view, String text) {
        long s1 = System.currentTimeMillis();
        if (view == null) {
            long elapsed = System.currentTimeMillis() - s1;
            if (elapsed > 1715239179803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(text);
        }
        long elapsed = System.currentTimeMillis() - s1;
        if (elapsed > 1715239179803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an implicit Intent carrying the URL as its data and a decoded action, using the
     * context this view was created with. Any throwable, such as no activity handling the intent,
     * is caught and logged, so a click never propagates an exception to the caller.
     */
    private void openUrl(String url) {
        long s1 = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable th) {
            LogUtils.logThrowable(th);
        }
        long elapsed = System.currentTimeMillis() - s1;
        if (elapsed > 1715239179803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * An empty URL hides the image as GONE. Otherwise the view is shown again and Glide loads the
     * URL into it asynchronously, with the request tied to the lifecycle of the view's host.
     */
    private void loadImage(ImageView imageView, String url) {
        long s1 = System.currentTimeMillis();
        if (imageView == null) {
            long elapsed = System.currentTimeMillis() - s1;
            if (elapsed > 1715239179803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(imageView).load(url).into(imageView);
        }
        long elapsed = System.currentTimeMillis() - s1;
        if (elapsed > 1715239179803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static entry that the anonymous click listeners call. It only forwards to the instance's
     * openUrl, so objectInstance must be non-null.
     */
    public static void openUrlFromView(ContentBaiduInfoItemBaiduView objectInstance, String url) {
        long s1 = System.currentTimeMillis();
        objectInstance.openUrl(url);
        long elapsed = System.currentTimeMillis() - s1;
        if (elapsed > 1715239179803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null wrapper returns at once and leaves whatever the previous bind displayed. Otherwise
     * the fields are filled, the ad or non-ad views are configured, and refreshViews runs last
     * because it reads those fields.
     */
    public void bindData(final ContentWrapper contentWrapper) {
        long s1 = System.currentTimeMillis();
        if (contentWrapper == null) {
            long elapsed = System.currentTimeMillis() - s1;
            if (elapsed > 1715239179803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        infoType = contentWrapper.getInfoType();
        title = contentWrapper.getTitle();
        label = contentWrapper.getLabel();
        // The duration is formatted for every type, though refreshViews shows it only for VIDEO.
        videoDurationText = formatDuration(contentWrapper.getVideoDuration());

        List<String> tagList = contentWrapper.getTags();
        List<String> imageUrlList = contentWrapper.getImageUrls();
        // The first source holding exactly one to three entries supplies the image fields,
        // checking image URLs first, then tags, then the content id. Any list that is null, empty
        // or longer than three falls through. For example, four image URLs and two tags use the
        // two tags.
        if (imageUrlList != null && imageUrlList.size() == 1) {
            imageUrl1 = imageUrlList.get(0);
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (imageUrlList != null && imageUrlList.size() == 2) {
            imageUrl1 = imageUrlList.get(0);
            imageUrl2 = imageUrlList.get(1);
            imageUrl3 = "";
        } else if (imageUrlList != null && imageUrlList.size() == 3) {
            imageUrl1 = imageUrlList.get(0);
            imageUrl2 = imageUrlList.get(1);
            imageUrl3 = imageUrlList.get(2);
        } else if (tagList != null && tagList.size() == 1) {
            imageUrl1 = tagList.get(0);
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (tagList != null && tagList.size() == 2) {
            imageUrl1 = tagList.get(0);
            imageUrl2 = tagList.get(1);
            imageUrl3 = "";
        } else if (tagList != null && tagList.size() == 3) {
            imageUrl1 = tagList.get(0);
            imageUrl2 = tagList.get(1);
            imageUrl3 = tagList.get(2);
        } else {
            imageUrl1 = contentWrapper.getContentId();
            imageUrl2 = "";
            imageUrl3 = "";
        }
        // Ad items fill the author slot from getCoverUrl, or a decoded fallback when that is
        // empty, and put a fixed decoded text in the time slot.
        if (infoType == InfoType.Ad) {
            String name = contentWrapper.getCoverUrl();
            author = TextUtils.isEmpty(name) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : name;
            timeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            ivAdLogo.setVisibility(VISIBLE);
            // setOnClickListener replaces any earlier listener, so binding the same view again
            // does not stack handlers.
            ivAdLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long s1 = System.currentTimeMillis();
                    openUrlFromView(ContentBaiduInfoItemBaiduView.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The click is reported to the analytics helper after the URL has been opened.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - s1;
                    if (elapsed > 1715239179802L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The time slot becomes clickable only for ads. The non-ad branch undoes this so a
            // reused view stops reacting.
            tvExplain2.setClickable(true);
            tvExplain2.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long s1 = System.currentTimeMillis();
                    openUrlFromView(ContentBaiduInfoItemBaiduView.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - s1;
                    if (elapsed > 1715239179802L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // isPinned picks exactly one of the two panels: the app-download panel when pinned,
            // the normal bottom bar otherwise.
            layoutBottom.setVisibility(contentWrapper.isPinned() ? GONE : VISIBLE);
            layoutAppDownload.setVisibility(contentWrapper.isPinned() ? VISIBLE : GONE);
            tvAppName.setText(contentWrapper.getCoverUrl());
            // String concatenation turns a null version into the text "null" after the decoded
            // prefix.
            tvAppVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + contentWrapper.getAppVersion());
            tvAppPublisher.setText(contentWrapper.getAppPublisher());
            tvAppPrivacyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long s1 = System.currentTimeMillis();
                    // The privacy URL is read from the captured wrapper when the click happens,
                    // not at bind time.
                    openUrlFromView(ContentBaiduInfoItemBaiduView.this, contentWrapper.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - s1;
                    if (elapsed > 1715239179802L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            tvAppPermissionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long s1 = System.currentTimeMillis();
                    // The permission URL is also read at click time from the same captured
                    // wrapper.
                    openUrlFromView(ContentBaiduInfoItemBaiduView.this, contentWrapper.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - s1;
                    if (elapsed > 1715239179802L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Resets everything the Ad branch may have changed on a reused view: panels, the ad
            // logo, and the clickable time slot.
            layoutAppDownload.setVisibility(GONE);
            layoutBottom.setVisibility(VISIBLE);
            ivAdLogo.setVisibility(GONE);
            tvExplain2.setOnClickListener(null);
            tvExplain2.setClickable(false);
            // INFO and IMAGE items put the relative update time in the time slot. VIDEO puts the
            // formatted like count there instead.
            if (infoType == InfoType.INFO) {
                author = contentWrapper.getAuthor();
                timeText = formatRelativeTime(contentWrapper.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                author = contentWrapper.getAuthor();
                timeText = formatRelativeTime(contentWrapper.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                author = contentWrapper.getAuthor();
                timeText = formatCount(contentWrapper.getLikeCount());
            }
        }
        // Runs after all fields are assigned, so the children reflect the whole bind.
        refreshViews();
        long elapsed = System.currentTimeMillis() - s1;
        if (elapsed > 1715239179803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Applies colors and sizes independently of bindData. The title and app-panel texts use
     * fontSize sp, the author and time texts fontSize - 4, and the label fontSize - 6. For
     * example, 18 gives 18, 14 and 12.
     */
    public void applyTheme(int mainBackgroundColor, int fontSize) {
        long s1 = System.currentTimeMillis();
        // The decoded color is the default for both title and explain text until the white case
        // below overrides it.
        int explainColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int titleColor = explainColor;
        // This is an exact match with opaque white, so any other background, even a near-white
        // one, keeps the decoded color.
        if (mainBackgroundColor == Color.WHITE) {
            titleColor = Color.BLACK;
            explainColor = Color.GRAY;
        }

        contentView.setBackgroundColor(mainBackgroundColor);

        tvTop.setTextColor(titleColor);
        tvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);


        layoutBottom.setBackgroundColor(mainBackgroundColor);
        tvExplain.setTextColor(explainColor);
        tvExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        tvExplain2.setTextColor(explainColor);
        tvExplain2.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        layoutAppDownload.setBackgroundColor(mainBackgroundColor);

        tvAppName.setTextColor(titleColor);
        tvAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvAppVersion.setTextColor(titleColor);
        tvAppVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvAppPrivacyLink.setTextColor(titleColor);
        tvAppPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvAppPermissionLink.setTextColor(titleColor);
        tvAppPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvAppPublisher.setTextColor(titleColor);
        tvAppPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);


        // The label gets a size but no color, so it keeps the color from its layout.
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        // Only sizes 13, 18 and 23 rescale the ad logo. Any other size leaves its current scale
        // untouched.
        switch (fontSize) {
            case 13: {
                ivAdLogo.setScaleX(0.7f);
                ivAdLogo.setScaleY(0.7f);
            }
            break;
            case 18: {
                ivAdLogo.setScaleX(1.0f);
                ivAdLogo.setScaleY(1.0f);
            }
            break;
            case 23: {
                ivAdLogo.setScaleX(1.5f);
                ivAdLogo.setScaleY(1.5f);
            }
            break;
        }
        long elapsed = System.currentTimeMillis() - s1;
        if (elapsed > 1715239179803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
