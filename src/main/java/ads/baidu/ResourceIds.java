/*
 * Fixed integer resource IDs for the row layout, its child views and some drawables. CpuAdView
 * uses them for inflation and view lookup. The numbers must equal the IDs the app build assigns to
 * those resources; otherwise inflation or lookups fail.
 */
package ads.baidu;

public final class ResourceIds {

    /**
     * Layout inflated by CpuAdView.initViews.
     */
    public static final class LayoutIds {
        public static final int cpuItemLayout = 2131493754;
    }

    /**
     * Child-view IDs inside that layout. Each one CpuAdView looks up must exist in it.
     */
    public static final class ViewIds {
        public static final int downloadAppId      = 2131296699;
        public static final int brandNameId        = 2131296700;
        public static final int publisherId        = 2131296701;
        public static final int versionId          = 2131296702;

        public static final int downloadInfoId     = 2131296737;
        public static final int authorId           = 2131296738;
        public static final int detailId           = 2131296741;
        public static final int unusedRowId        = 2131296784;
        public static final int iconId             = 2131296981;

        public static final int singleImageId      = 2131297113;
        public static final int firstImageId       = 2131297114;
        public static final int secondImageId      = 2131297115;
        public static final int thirdImageId       = 2131297116;

        public static final int footerId           = 2131297241;
        public static final int rootId             = 2131297993;
        public static final int permissionId       = 2131298171;
        public static final int privacyId          = 2131298181;
        public static final int titleId            = 2131298468;

        public static final int badgeId            = 2131299241;
    }

    /**
     * Drawable resource IDs.
     */
    public static final class DrawableIds {
        public static final int placeholderDrawable = 2131231373;

        public static final int closeDrawable       = 2131232079;
        public static final int arrowDrawable       = 2131232117;
        public static final int shadowDrawable      = 2131232119;
        public static final int bannerDrawable      = 2131232227;
        public static final int cornerDrawable      = 2131232269;
    }
}
