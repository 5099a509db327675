package android.support.v7.cardview;

/**
 * Resource ids for the card view library, grouped into nested classes by resource kind.
 */
public final class R
{
  public static final class color
  {
    public static final int cardview_dark_background = 2131361812;
    public static final int cardview_light_background = 2131361813;
    public static final int cardview_shadow_end_color = 2131361814;
    public static final int cardview_shadow_start_color = 2131361815;
  }
  
  public static final class dimen
  {
    public static final int cardview_compat_inset_shadow = 2131165260;
    public static final int cardview_default_elevation = 2131165261;
    public static final int cardview_default_radius = 2131165262;
  }
  
  public static final class style
  {
    public static final int Base_CardView = 2131230882;
    public static final int CardView = 2131230870;
    public static final int CardView_Dark = 2131230927;
    public static final int CardView_Light = 2131230928;
  }
  
  /**
   * The ints below are positions inside the CardView array, not resource ids, so each must match
   * the array order.
   */
  public static final class styleable
  {
    public static final int CardView_android_minHeight = 1;
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_cardBackgroundColor = 2;
    public static final int CardView_cardCornerRadius = 3;
    public static final int CardView_cardElevation = 4;
    public static final int CardView_cardMaxElevation = 5;
    public static final int CardView_cardPreventCornerOverlap = 7;
    public static final int CardView_cardUseCompatPadding = 6;
    public static final int CardView_contentPadding = 8;
    public static final int CardView_contentPaddingBottom = 12;
    public static final int CardView_contentPaddingLeft = 9;
    public static final int CardView_contentPaddingRight = 10;
    public static final int CardView_contentPaddingTop = 11;
    /**
     * Attribute ids in the order the index constants assume; reordering either side makes styled
     * attribute lookups read the wrong entry.
     */
    public static final int[] CardView = { 16843071, 16843072, 2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180, 2130772181, 2130772182, 2130772183, 2130772184 };
  }
}
