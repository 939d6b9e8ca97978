/*
 * Holds integer resource ids for fonts, drawables, mipmaps, strings, a style and xml files, with
 * one nested holder class per resource type, so code refers to them as ResourceIds.font.inter and
 * so on. The fields are public static but not final, so any code can reassign them, and reads see
 * the current value rather than a compile-time constant.
 */
package com.solnetia.camera;

public  final class ResourceIds  {
    /**
     * The private constructor, repeated in every nested class, means these classes are used only
     * through their static fields.
     */
    private ResourceIds (){}

    public static final class font  {

        /**
         * Font ids run one after another from 2131230720 to 2131230733, one per field in
         * declaration order.
         */
        public static int bebasneue = 2131230720;

        public static int comfortaa = 2131230721;

        public static int dmsans = 2131230722;

        public static int inter = 2131230723;

        public static int jetbrainsmono = 2131230724;

        public static int lexend = 2131230725;

        public static int lora = 2131230726;

        public static int manrope = 2131230727;

        public static int nunito = 2131230728;

        public static int outfit = 2131230729;

        public static int playfair = 2131230730;

        public static int quicksand = 2131230731;

        public static int sora = 2131230732;

        public static int spacegrotesk = 2131230733;

        private font (){}
    }
    public static final class drawable  {

        /**
         * Drawable ids are not one dense range: they jump between ic_launcher_monochrome and
         * ic_tile, and again before sc_night, so an id cannot be worked out from its neighbour's.
         */
        public static int ic_launcher_background = 2131165366;

        public static int ic_launcher_foreground = 2131165367;

        public static int ic_launcher_monochrome = 2131165368;

        public static int ic_tile = 2131165377;

        public static int ic_w_filter = 2131165378;

        public static int ic_w_night = 2131165379;

        public static int ic_w_photo = 2131165380;

        public static int ic_w_selfie = 2131165381;

        public static int ic_w_shutter = 2131165382;

        public static int ic_w_video = 2131165383;

        public static int ic_xmas_foreground = 2131165384;

        public static int ic_xmas_hat = 2131165385;

        public static int ic_xmas_hat_mono = 2131165386;

        public static int ic_xmas_monochrome = 2131165387;

        public static int ic_xmas_snow = 2131165388;

        /**
         * The sc_ drawables share their names with the sc_ strings below, but each has its own id
         * in a different type.
         */
        public static int sc_night = 2131165462;

        public static int sc_photo = 2131165463;

        public static int sc_selfie = 2131165464;

        public static int sc_video = 2131165465;

        private drawable (){}
    }
    public static final class mipmap  {

        /**
         * These mipmap ids are separate from the drawable ic_launcher_ entries that share the same
         * stem.
         */
        public static int ic_launcher = 2131623936;

        public static int ic_launcher_xmas = 2131623937;

        private mipmap (){}
    }
    public static final class string  {

        public static int app_name = 2131820572;

        public static int sc_night = 2131820775;

        public static int sc_photo = 2131820776;

        public static int sc_selfie = 2131820777;

        public static int sc_video = 2131820778;

        /**
         * Each w_ string has a matching w_..._desc string whose id is exactly one higher, for
         * example w_filter 2131820795 and w_filter_desc 2131820796.
         */
        public static int w_filter = 2131820795;

        public static int w_filter_desc = 2131820796;

        public static int w_latest = 2131820797;

        public static int w_latest_desc = 2131820798;

        public static int w_modes = 2131820799;

        public static int w_modes_desc = 2131820800;

        public static int w_shutter = 2131820801;

        public static int w_shutter_desc = 2131820802;

        public static int w_stats = 2131820803;

        public static int w_stats_desc = 2131820804;

        private string (){}
    }
    public static final class style  {

        public static int Theme_Lumen = 2131886668;

        private style (){}
    }
    public static final class xml  {

        /**
         * The six xml ids follow one another: shortcuts first, then the five widget_..._info
         * entries in alphabetical order.
         */
        public static int shortcuts = 2132017152;

        public static int widget_filter_info = 2132017153;

        public static int widget_latest_info = 2132017154;

        public static int widget_modes_info = 2132017155;

        public static int widget_shutter_info = 2132017156;

        public static int widget_stats_info = 2132017157;

        private xml (){}
    }
}
