/*
 * Shows one content-feed item from the Baidu SDK in an inflated row layout. The constructors
 * inflate the layout and look up its child views. bindData then copies fields from an
 * IBasicCPUData into this object's string fields, picks the image URLs and sets up the
 * app-download rows. refreshViews pushes those fields onto the views. bindData calls refreshViews
 * last, so on any fresh item the view state matches the fields. Link clicks go through openUrlOf
 * to openUrl, which starts an intent.
 */
package ads.baidu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import imageloader.AppComponent;
import imagerequest.ImageRequest;
import app.util3.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CpuAdView extends RelativeLayout {

    // View references
    public View  rootView;
    public TextView titleText;

    // Image views (3 slots + 1 single image)
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ImageView singleImage;

    // Badge / download info
    public ImageView badgeImage;
    public View      downloadInfoView;
    public TextView  authorText;
    public TextView  detailText;

    // Download-app info
    public View      downloadAppView;
    public ImageView iconImage;
    public TextView  brandNameText;
    public TextView  versionText;
    public TextView  publisherText;
    public TextView  privacyText;
    public TextView  permissionText;

    // Data fields
    public String imageUrl;
    public String secondImageUrl;
    public String thirdImageUrl;
    public String title;
    public String contentType;
    public String author;
    public String detailInfo;

    /**
     * Created lazily on the first loadImage call that has a non-empty URL, then reused for every
     * later load on this view.
     */
    public AppComponent imageLoader;

    /**
     * Thresholds in seconds used by formatUpdateTime. A month is 30 days (30 × 86400 = 2592000)
     * and a year is 365 days (365 × 86400 = 31536000).
     */
    public static final long MINUTE_SECONDS = 60;
    public static final long HOUR_SECONDS   = 3600;
    public static final long DAY_SECONDS    = 86400;
    public static final long MONTH_SECONDS  = 2592000;
    public static final long YEAR_SECONDS   = 31536000;

    /**
     * Entry point used by the click listeners in bindData to reach openUrl on this view.
     */
    public static void openUrlOf(CpuAdView view, String url) {
        view.openUrl(url);
    }
    /**
     * A null or empty URL only hides the view and starts no request. Otherwise a cacheable request
     * targeting imageView is handed to the loader. This method never makes a view visible, so
     * refreshViews sets visibility itself.
     */
    public final void loadImage(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl))
            imageView.setVisibility(GONE);
        else {
            if (imageLoader == null) {
                imageLoader = new AppComponent.ImageLoaderBuilder(getContext()).build();
            }
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder(getContext());
            builder.url = imageUrl;
            ImageRequest request = builder
                    .setCacheable(true)
                    .into(imageView)
                    .build();
            imageLoader.load(request);
        }
    }

    public final void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Reads the fields filled by bindData, so it shows stale or null values if called before
     * bindData. Either blank extra URL selects the single-image layout. For example, three small
     * images fill firstImage, secondImage and thirdImage, while one big image goes to singleImage.
     */
    public final void refreshViews() {
        StringDecoder.decode("", "").equalsIgnoreCase(contentType);
        boolean isAppDownload = StringDecoder.decode("", "").equalsIgnoreCase(contentType);

        setTextOrHide(titleText, title);

        if (TextUtils.isEmpty(secondImageUrl) || TextUtils.isEmpty(thirdImageUrl)) {
            loadImage(singleImage, imageUrl);
            singleImage.setVisibility(View.VISIBLE);
            firstImage.setVisibility(View.GONE);
            secondImage.setVisibility(View.GONE);
            thirdImage.setVisibility(View.GONE);
        } else {
            firstImage.setVisibility(View.VISIBLE);
            secondImage.setVisibility(View.VISIBLE);
            thirdImage.setVisibility(View.VISIBLE);
            loadImage(firstImage, imageUrl);
            loadImage(secondImage, secondImageUrl);
            loadImage(thirdImage, thirdImageUrl);
            singleImage.setVisibility(View.GONE);
        }

        // The badge depends only on whether contentType matches the decoded app-download type.
        badgeImage.setVisibility(isAppDownload ? View.VISIBLE : View.GONE);

        setTextOrHide(authorText, author);
        setTextOrHide(detailText, detailInfo);
    }

    // Formats a play count, abbreviating values of 10000 and above
    public final String formatCount(int count) {
        // Tens of thousands are abbreviated. For 123456, wan = 12 and qian = 3456, so the result
        // is the decoded prefix, "12", the decoded separator, "3" (3456 / 1000) and the decoded
        // suffix. For 20000, qian is 0, so the separator and digit are skipped. Negative counts
        // print 0.
        StringBuilder sb = new StringBuilder(StringDecoder.decode("", ""));
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            int wan = count / 10000;
            sb.append(wan);
             int qian = count % 10000;
            if (qian > 0) {
                sb.append(StringDecoder.decode("", ""));
                sb.append(qian / 1000);
            }
            sb.append(StringDecoder.decode("", ""));
        }
        return sb.toString();
    }

    // Formats the time elapsed since the given date; returns the input unchanged if it cannot be parsed or lies in the future
    public final String formatUpdateTime(String dateString) {
        try {
            // The pattern string is decoded at runtime. Locale.US keeps parsing independent of the
            // device language.
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.US);
            Date date = format.parse(dateString);
            if (date == null)
                return dateString;
            // The difference is in milliseconds. A negative value means the date lies in the
            // future, and the input is then returned as is.
            long diffTime = System.currentTimeMillis() - date.getTime();
             if (diffTime < 0)
                return dateString;
            // Integer division truncates, so 59999 ms becomes 59 s and lands in the first bucket.
            diffTime /= 1000;

            // The largest unit whose threshold the age reaches wins, truncated to an int, and the
            // decoded unit text follows it. For example, 90000 s is at least 86400 and below
            // 2592000, so it gives 90000 / 86400 = 1 with the day-branch text.
            if (diffTime < MINUTE_SECONDS)
                return   StringDecoder.decode("", "");
            else if (diffTime < HOUR_SECONDS)
                return (int) (diffTime / MINUTE_SECONDS)  + StringDecoder.decode("", "");
            else if (diffTime < DAY_SECONDS)
                return (int) (diffTime / HOUR_SECONDS) + StringDecoder.decode("", "");
            else if (diffTime < MONTH_SECONDS)
                return (int) (diffTime / DAY_SECONDS)   + StringDecoder.decode("", "");
            else if (diffTime < YEAR_SECONDS)
                return (int) (diffTime / MONTH_SECONDS) + StringDecoder.decode("", "");
            else
                return (int) (diffTime / YEAR_SECONDS) +  StringDecoder.decode("", "");
        }catch (Throwable e) {
        }

        return dateString;
    }

    public CpuAdView(Context context) {
        this(context, null, 0);
    }

    public CpuAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so every instance inflates its layout once, right
     * after the superclass is set up.
     */
    public CpuAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * With attachToRoot true, inflate returns this view, so rootView is this layout and the
     * children are looked up inside it. The IDs must match the inflated layout, or findViewById
     * returns null and the later setVisibility or setText calls throw.
     */
    public final void initViews(Context context, AttributeSet attrs) {
        rootView = ((LayoutInflater) context.getSystemService(StringDecoder.decode("", "")))
                .inflate(ResourceIds.LayoutIds.cpuItemLayout, this, true);

        titleText   = rootView.findViewById(ResourceIds.ViewIds.titleId);
        firstImage  = rootView.findViewById(ResourceIds.ViewIds.firstImageId);
        secondImage = rootView.findViewById(ResourceIds.ViewIds.secondImageId);
        thirdImage  = rootView.findViewById(ResourceIds.ViewIds.thirdImageId);
        singleImage = rootView.findViewById(ResourceIds.ViewIds.singleImageId);
        badgeImage  = rootView.findViewById(ResourceIds.ViewIds.badgeId);

        downloadInfoView = rootView.findViewById(ResourceIds.ViewIds.downloadInfoId);
        authorText       = rootView.findViewById(ResourceIds.ViewIds.authorId);
        detailText       = rootView.findViewById(ResourceIds.ViewIds.detailId);

        iconImage    = rootView.findViewById(ResourceIds.ViewIds.iconId);
        downloadAppView    = rootView.findViewById(ResourceIds.ViewIds.downloadAppId);
        brandNameText      = rootView.findViewById(ResourceIds.ViewIds.brandNameId);
        versionText        = rootView.findViewById(ResourceIds.ViewIds.versionId);
        privacyText        = rootView.findViewById(ResourceIds.ViewIds.privacyId);
        permissionText     = rootView.findViewById(ResourceIds.ViewIds.permissionId);
        publisherText      = rootView.findViewById(ResourceIds.ViewIds.publisherId);
    }

    /**
     * Priority is three or more small images (the first three are used), then the first large
     * image, then the thumbnail. For example, two small images and one large image give the large
     * image with blank second and third URLs.
     */
    public final void pickImageUrls(IBasicCPUData data) {
        List<String> imageList      = data.getImageUrls();
        List<String> smallImageList = data.getSmallImageUrls();

        if (smallImageList != null && smallImageList.size() > 2) {
            imageUrl = smallImageList.get(0);
            secondImageUrl = smallImageList.get(1);
            thirdImageUrl = smallImageList.get(2);
        } else if (imageList != null && imageList.size() > 0) {
            imageUrl = imageList.get(0);
            secondImageUrl = "";
            thirdImageUrl = "";
        } else {
            imageUrl = data.getThumbUrl();
            secondImageUrl = "";
            thirdImageUrl = "";
        }
    }

    /**
     * A null item returns at once and leaves the previous item's fields and views in place.
     */
    public void bindData(final IBasicCPUData data) {
        if (data == null)  return;

        contentType = data.getType();
        title       = data.getTitle();
        pickImageUrls(data);

        boolean isAppDownload = StringDecoder.decode("", "").equalsIgnoreCase(contentType);

        // App-download items show brand, version and publisher. Their privacy and permission links
        // capture this data instance, so clicks open the URLs of the item bound most recently
        // through this branch.
        if (isAppDownload) {
            author = data.getBrandName();
            // An empty brand name falls back to decoded default text for the author line.
            if (TextUtils.isEmpty(author)) author = StringDecoder.decode("", "");
            detailInfo = StringDecoder.decode("", "");

            // isNeedDownloadApp makes exactly one of the two info rows visible.
            downloadInfoView.setVisibility(data.isNeedDownloadApp() ? View.GONE : View.VISIBLE);
            downloadAppView.setVisibility(data.isNeedDownloadApp() ? View.VISIBLE : View.GONE);

            brandNameText.setText(data.getBrandName());
            versionText.setText(StringDecoder.decode("", "")+ data.getAppVersion());
            publisherText.setText(data.getAppPublisher());
            privacyText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrlOf(CpuAdView.this,data.getAppPrivacyUrl());
                }
            });
            permissionText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrlOf(CpuAdView.this,data.getAppPermissionUrl());
                }
            });
        } else {
            downloadAppView.setVisibility(View.GONE);
            downloadInfoView.setVisibility(View.VISIBLE);

            // The first two matching types both show the author and the elapsed update time. The
            // third shows the author and a formatted play count.
            if (StringDecoder.decode("", "").equalsIgnoreCase(contentType)) {
                author = data.getAuthor();
                detailInfo = formatUpdateTime(data.getUpdateTime());
            } else if (StringDecoder.decode("", "").equalsIgnoreCase(contentType)) {
                author = data.getAuthor();
                detailInfo = formatUpdateTime(data.getUpdateTime());
            } else if (StringDecoder.decode("", "").equalsIgnoreCase(contentType)) {
                author = data.getAuthor();
                detailInfo = formatCount(data.getPlayCounts());
            }

        }

        // This must run after every field above is assigned, because it renders from those fields.
        refreshViews();
     }

    /**
     * The action string is decoded at runtime, and the intent is started from the view's context.
     * Any Throwable, such as a null URL or no activity able to handle the intent, is logged and
     * not rethrown.
     */
    public final void openUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode("", ""));
            getContext().startActivity(intent);
        } catch (Throwable e) {
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
        }
    }
}
