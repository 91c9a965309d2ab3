/*
 * Styleable table for a rounded image view. The array holds attribute ids and each constant
 * indexes it. For example, riv_border_color is 3, so it selects the fourth id.
 */
package unnamed;

public final class RoundedImageViewStyleable {

    public static final int[] RoundedImageView = new int[] { 0x101011d,
			0x7f0100b8, 0x7f0100b9, 0x7f0100ba, 0x7f0100bb, 0x7f0100bc,
			0x7f0100bd, 0x7f0100be, 0x7f0100bf };

	public static final int RoundedImageView_android_scaleType = 0;

	/**
	 * Indices do not follow the order of declaration: corner radius is 1 and border width is 2.
	 */
	public static final int RoundedImageView_riv_border_color = 3;

	public static final int RoundedImageView_riv_border_width = 2;

	public static final int RoundedImageView_riv_corner_radius = 1;

	public static final int RoundedImageView_riv_mutate_background = 4;

	public static final int RoundedImageView_riv_oval = 5;

	public static final int RoundedImageView_riv_tile_mode = 6;

	public static final int RoundedImageView_riv_tile_mode_x = 7;

	public static final int RoundedImageView_riv_tile_mode_y = 8;
}
