/*
 * Holds fixed integer resource ids as compile-time constants, grouped into nested classes by
 * resource type, plus styleable tables that tie attribute ids to array positions. There are no
 * methods; callers read the constants directly. Because each constant is a static final int set
 * from a literal, Java inlines its value into the code that uses it, so changing a value here
 * means recompiling those callers. AttributeResources and Styleables describe the same attributes
 * twice and must agree: each Styleables index constant selects an element of its array, and that
 * element equals the AttributeResources constant with the same attribute name.
 */
package app.resources;

/**
 * Defines the integer constants that identify resources, grouped by resource type.
 */
public final class ResourceIds {

	/**
	 * Attribute ids, declared grouped by styleable rather than by value. Each one also appears in
	 * exactly one Styleables array. For example, cameraZoom (2130968725) is MapAttrs[7], which is
	 * the element MapAttrs_cameraZoom selects. Changing a value here without changing the matching
	 * array element makes the two lookups return different ids for the same attribute.
	 */
	public static final class AttributeResources {

		/** Attribute of the MapAttrs styleable. */
		public static final int ambientEnabled = 2130968631;

		/** Attribute of the MapAttrs styleable. */
		public static final int cameraBearing = 2130968719;

		/** Attribute of the MapAttrs styleable. */
		public static final int cameraMaxZoomPreference = 2130968720;

		/** Attribute of the MapAttrs styleable. */
		public static final int cameraMinZoomPreference = 2130968721;

		/** Attribute of the MapAttrs styleable. */
		public static final int cameraTargetLat = 2130968722;

		/** Attribute of the MapAttrs styleable. */
		public static final int cameraTargetLng = 2130968723;

		/** Attribute of the MapAttrs styleable. */
		public static final int cameraTilt = 2130968724;

		/** Attribute of the MapAttrs styleable. */
		public static final int cameraZoom = 2130968725;

		/** Attribute of the SignInButton styleable. */
		public static final int colorScheme = 2130968808;

		/** Attribute of the MapAttrs styleable. */
		public static final int latLngBoundsNorthEastLatitude = 2130969034;

		/** Attribute of the MapAttrs styleable. */
		public static final int latLngBoundsNorthEastLongitude = 2130969035;

		/** Attribute of the MapAttrs styleable. */
		public static final int latLngBoundsSouthWestLatitude = 2130969036;

		/** Attribute of the MapAttrs styleable. */
		public static final int latLngBoundsSouthWestLongitude = 2130969037;

		/** Attribute of the MapAttrs styleable. */
		public static final int liteMode = 2130969129;

		/** Attribute of the MapAttrs styleable. */
		public static final int mapType = 2130969132;

		/** Attribute of the MapAttrs styleable. */
		public static final int uiCompass = 2130969509;

		/** Attribute of the MapAttrs styleable. */
		public static final int uiMapToolbar = 2130969510;

		/** Attribute of the MapAttrs styleable. */
		public static final int uiRotateGestures = 2130969511;

		/** Attribute of the MapAttrs styleable. */
		public static final int uiScrollGestures = 2130969512;

		/** Attribute of the MapAttrs styleable. */
		public static final int uiTiltGestures = 2130969514;

		/** Attribute of the MapAttrs styleable. */
		public static final int uiZoomControls = 2130969515;

		/** Attribute of the MapAttrs styleable. */
		public static final int uiZoomGestures = 2130969516;

		/** Attribute of the MapAttrs styleable. */
		public static final int useViewLifecycle = 2130969521;

		/** Attribute of the MapAttrs styleable. */
		public static final int zOrderOnTop = 2130969542;

		/** Attribute of the WalletFragmentOptions styleable. */
		public static final int appTheme = 2130968635;

		/** Attribute of the WalletFragmentOptions styleable. */
		public static final int environment = 2130968911;

		/** Attribute of the WalletFragmentOptions styleable. */
		public static final int fragmentMode = 2130968960;

		/** Attribute of the WalletFragmentOptions styleable. */
		public static final int fragmentStyle = 2130968961;

		/** Attribute of the WalletFragmentStyle styleable. */
		public static final int buyButtonAppearance = 2130968715;

		/** Attribute of the WalletFragmentStyle styleable. */
		public static final int buyButtonHeight = 2130968716;

		/** Attribute of the WalletFragmentStyle styleable. */
		public static final int buyButtonText = 2130968717;

		/** Attribute of the WalletFragmentStyle styleable. */
		public static final int buyButtonWidth = 2130968718;

		/** Attribute of the LoadingImageView styleable. */
		public static final int circleCrop = 2130968773;

		/** Attribute of the LoadingImageView styleable. */
		public static final int imageAspectRatio = 2130968995;

		/** Attribute of the LoadingImageView styleable. */
		public static final int imageAspectRatioAdjust = 2130968996;

		/** Attribute of the CustomWalletTheme styleable. */
		public static final int toolbarTextColorStyle = 2130969500;

		/** Attribute of the CustomWalletTheme styleable. */
		public static final int windowTransitionStyle = 2130969538;

		/** Attribute of the WalletFragmentStyle styleable. */
		public static final int maskedWalletDetailsBackground = 2130969133;

		/** Attribute of the WalletFragmentStyle styleable. */
		public static final int maskedWalletDetailsButtonBackground = 2130969134;

		/** Attribute of the WalletFragmentStyle styleable. */
		public static final int maskedWalletDetailsButtonTextAppearance = 2130969135;

		/** Attribute of the WalletFragmentStyle styleable. */
		public static final int maskedWalletDetailsHeaderTextAppearance = 2130969136;

		/** Attribute of the WalletFragmentStyle styleable. */
		public static final int maskedWalletDetailsLogoImageType = 2130969137;

		/** Attribute of the WalletFragmentStyle styleable. */
		public static final int maskedWalletDetailsLogoTextColor = 2130969138;

		/** Attribute of the WalletFragmentStyle styleable. */
		public static final int maskedWalletDetailsTextAppearance = 2130969139;

		/** Attribute of the SignInButton styleable. */
		public static final int buttonSize = 2130968710;

		/** Attribute of the SignInButton styleable. */
		public static final int scopeUris = 2130969344;
	}

	/**
	 * Color ids. Declaration order does not follow value order: the wallet_* block (2131100348 to
	 * 2131100360) is listed before the common_* block (2131099763 to 2131099773). Within each
	 * block the values are consecutive in declaration order, but code should not rely on field
	 * position across the class.
	 */
	public static final class ColorResources {

		public static final int wallet_bright_foreground_disabled_holo_light = 2131100348;

		public static final int wallet_bright_foreground_holo_dark = 2131100349;

		public static final int wallet_bright_foreground_holo_light = 2131100350;

		public static final int wallet_dim_foreground_disabled_holo_dark = 2131100351;

		public static final int wallet_dim_foreground_holo_dark = 2131100352;

		public static final int wallet_highlighted_text_holo_dark = 2131100353;

		public static final int wallet_highlighted_text_holo_light = 2131100354;

		public static final int wallet_hint_foreground_holo_dark = 2131100355;

		public static final int wallet_hint_foreground_holo_light = 2131100356;

		public static final int wallet_holo_blue_light = 2131100357;

		public static final int wallet_link_text_light = 2131100358;

		public static final int wallet_primary_text_holo_light = 2131100359;

		public static final int wallet_secondary_text_holo_dark = 2131100360;

		/**
		 * A constant with this name also exists in DrawableResources with a different value
		 * (2131099763 here against 2131230922 there), and the same holds for text_dark_focused,
		 * text_light and text_light_focused. References must therefore name the enclosing class,
		 * or they may silently pick the wrong kind of resource.
		 */
		public static final int common_google_signin_btn_text_dark = 2131099763;

		public static final int common_google_signin_btn_text_dark_default = 2131099764;

		public static final int common_google_signin_btn_text_dark_disabled = 2131099765;

		public static final int common_google_signin_btn_text_dark_focused = 2131099766;

		public static final int common_google_signin_btn_text_dark_pressed = 2131099767;

		public static final int common_google_signin_btn_text_light = 2131099768;

		public static final int common_google_signin_btn_text_light_default = 2131099769;

		public static final int common_google_signin_btn_text_light_disabled = 2131099770;

		public static final int common_google_signin_btn_text_light_focused = 2131099771;

		public static final int common_google_signin_btn_text_light_pressed = 2131099772;

		public static final int common_google_signin_btn_tint = 2131099773;
	}

	/**
	 * Drawable ids, declared in ascending value order, which here matches the alphabetical order
	 * of the names. The *_normal and *_normal_background entries are separate ids, so each must be
	 * referenced on its own.
	 */
	public static final class DrawableResources {

		public static final int common_full_open_on_phone = 2131230912;

		public static final int common_google_signin_btn_icon_dark = 2131230913;

		public static final int common_google_signin_btn_icon_dark_focused = 2131230914;

		public static final int common_google_signin_btn_icon_dark_normal = 2131230915;

		public static final int common_google_signin_btn_icon_dark_normal_background = 2131230916;

		public static final int common_google_signin_btn_icon_disabled = 2131230917;

		public static final int common_google_signin_btn_icon_light = 2131230918;

		public static final int common_google_signin_btn_icon_light_focused = 2131230919;

		public static final int common_google_signin_btn_icon_light_normal = 2131230920;

		public static final int common_google_signin_btn_icon_light_normal_background = 2131230921;

		public static final int common_google_signin_btn_text_dark = 2131230922;

		public static final int common_google_signin_btn_text_dark_focused = 2131230923;

		public static final int common_google_signin_btn_text_dark_normal = 2131230924;

		public static final int common_google_signin_btn_text_dark_normal_background = 2131230925;

		public static final int common_google_signin_btn_text_disabled = 2131230926;

		public static final int common_google_signin_btn_text_light = 2131230927;

		public static final int common_google_signin_btn_text_light_focused = 2131230928;

		public static final int common_google_signin_btn_text_light_normal = 2131230929;

		public static final int common_google_signin_btn_text_light_normal_background = 2131230930;

		/**
		 * Values jump from 2131230930 to 2131230953 at this entry, so the ids in this class are
		 * not contiguous and cannot be derived as a base value plus a field offset.
		 */
		public static final int googleg_disabled_color_18 = 2131230953;

		public static final int googleg_standard_color_18 = 2131230954;
	}

	/**
	 * View and value ids, declared in ascending value order that matches the alphabetical order of
	 * the names. For example, buyButton (2131296519) comes before buy_now (2131296520) because an
	 * uppercase letter sorts before the underscore. Adjacent names often have consecutive values,
	 * such as none and normal, but nothing in the code depends on that.
	 */
	public static final class IdResources {

		public static final int adjust_height = 2131296329;

		public static final int adjust_width = 2131296330;

		public static final int android_pay = 2131296335;

		public static final int android_pay_dark = 2131296336;

		public static final int android_pay_light = 2131296337;

		public static final int android_pay_light_with_border = 2131296338;

		public static final int auto = 2131296356;

		public static final int book_now = 2131296376;

		public static final int button = 2131296512;

		public static final int buyButton = 2131296519;

		public static final int buy_now = 2131296520;

		public static final int buy_with = 2131296521;

		public static final int buy_with_google = 2131296522;

		public static final int center = 2131296544;

		public static final int classic = 2131296651;

		public static final int crash_reporting_present = 2131296710;

		public static final int dark = 2131296748;

		public static final int donate_with = 2131296768;

		public static final int donate_with_google = 2131296769;

		public static final int google_wallet_classic = 2131296924;

		public static final int google_wallet_grayscale = 2131296925;

		public static final int google_wallet_monochrome = 2131296926;

		public static final int grayscale = 2131296928;

		public static final int holo_dark = 2131296975;

		public static final int holo_light = 2131296976;

		public static final int hybrid = 2131296980;

		public static final int icon_only = 2131297039;

		public static final int light = 2131297154;

		public static final int logo_only = 2131297172;

		public static final int match_parent = 2131297186;

		public static final int monochrome = 2131297237;

		public static final int none = 2131297310;

		public static final int normal = 2131297311;

		public static final int production = 2131297390;

		public static final int progressBar = 2131297391;

		public static final int radio = 2131297405;

		public static final int sandbox = 2131297472;

		public static final int satellite = 2131297473;

		public static final int selectionDetails = 2131297505;

		public static final int slide = 2131297518;

		public static final int standard = 2131297551;

		public static final int strict_sandbox = 2131297561;

		public static final int terrain = 2131297591;

		public static final int test = 2131297592;

		public static final int text = 2131297599;

		public static final int text2 = 2131297600;

		public static final int toolbar = 2131297766;

		public static final int wide = 2131298120;

		public static final int wrap_content = 2131298124;
	}

	/**
	 * Single entry. The constant is the id of an integer resource, not the integer itself, so
	 * getting the configured number requires resolving this id at runtime.
	 */
	public static final class IntegerResources {

		public static final int google_play_services_version = 2131361801;
	}

	/**
	 * Holds one layout id. As with every constant in this file, the int only names the layout, and
	 * the resource system must resolve it to obtain the layout.
	 */
	public static final class LayoutResources {

		public static final int wallet_test_layout = 2131493277;
	}

	/**
	 * String ids in ascending value order. Each value is the key of a string resource, not its
	 * text, so the visible wording can change without touching this class.
	 */
	public static final class StringResources {

		public static final int common_google_play_services_enable_button = 2131820757;

		public static final int common_google_play_services_enable_text = 2131820758;

		public static final int common_google_play_services_enable_title = 2131820759;

		public static final int common_google_play_services_install_button = 2131820760;

		public static final int common_google_play_services_install_text = 2131820761;

		public static final int common_google_play_services_install_title = 2131820762;

		public static final int common_google_play_services_notification_ticker = 2131820764;

		public static final int common_google_play_services_unknown_issue = 2131820765;

		public static final int common_google_play_services_unsupported_text = 2131820766;

		public static final int common_google_play_services_update_button = 2131820767;

		public static final int common_google_play_services_update_text = 2131820768;

		public static final int common_google_play_services_update_title = 2131820769;

		public static final int common_google_play_services_updating_text = 2131820770;

		public static final int common_google_play_services_wear_update_text = 2131820771;

		public static final int common_open_on_phone = 2131820772;

		public static final int common_signin_button_text = 2131820773;

		public static final int common_signin_button_text_long = 2131820774;

		public static final int fcm_fallback_notification_channel_label = 2131820964;

		public static final int wallet_buy_button_place_holder = 2131821939;
	}

	/**
	 * Style ids with consecutive values from 2131886662 to 2131886665. Each of the four is a
	 * separate id; referencing one does not reference the others.
	 */
	public static final class StyleDefaults {

		public static final int WalletFragmentDefaultButtonTextAppearance = 2131886662;

		public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131886663;

		public static final int WalletFragmentDefaultDetailsTextAppearance = 2131886664;

		public static final int WalletFragmentDefaultStyle = 2131886665;
	}

	/**
	 * Each styleable is an int[] of attribute ids, followed by one index constant per element. In
	 * every array here the ids are in ascending order, and the index constants count up from 0 in
	 * that same order. To add an attribute, insert its id at its sorted position and shift every
	 * later index constant by one; otherwise those constants select the wrong id. Example:
	 * MapAttrs_uiTiltGestures is 19, and MapAttrs[19] is 2130969514, which equals
	 * AttributeResources.uiTiltGestures.
	 */
	public static final class Styleables {

		/**
		 * Attribute ids of the CustomWalletTheme styleable; the CustomWalletTheme_* constants are indices into it.
		 */
		public static final int[] CustomWalletTheme = {2130968863, 2130969500, 2130969538};

		/**
		 * Index 0 selects 2130968863, an id with no named constant in AttributeResources, so
		 * within this file the value appears only in the CustomWalletTheme array. Indices 1 and 2
		 * match toolbarTextColorStyle (2130969500) and windowTransitionStyle (2130969538).
		 */
		public static final int CustomWalletTheme_customThemeStyle = 0;

		public static final int CustomWalletTheme_toolbarTextColorStyle = 1;

		public static final int CustomWalletTheme_windowTransitionStyle = 2;

		/**
		 * Attribute ids of the LoadingImageView styleable; the LoadingImageView_* constants are indices into it.
		 */
		public static final int[] LoadingImageView = {2130968773, 2130968995, 2130968996};

		/**
		 * LoadingImageView[0] is 2130968773, which equals AttributeResources.circleCrop. The two
		 * imageAspectRatio indices follow with the consecutive ids 2130968995 and 2130968996.
		 */
		public static final int LoadingImageView_circleCrop = 0;

		public static final int LoadingImageView_imageAspectRatio = 1;

		public static final int LoadingImageView_imageAspectRatioAdjust = 2;

		/**
		 * Attribute ids of the MapAttrs styleable; the MapAttrs_* constants are indices into it.
		 */
		public static final int[] MapAttrs = {2130968631, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723,
		2130968724, 2130968725, 2130969034, 2130969035, 2130969036, 2130969037, 2130969129, 2130969132, 2130969509,
		2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969521, 2130969542};

		/**
		 * The 24 MapAttrs indices run from 0 to 23 in the value order of the array ids.
		 * AttributeResources declares 23 of these ids, every one except the id at index 18.
		 */
		public static final int MapAttrs_ambientEnabled = 0;

		public static final int MapAttrs_cameraBearing = 1;

		public static final int MapAttrs_cameraMaxZoomPreference = 2;

		public static final int MapAttrs_cameraMinZoomPreference = 3;

		public static final int MapAttrs_cameraTargetLat = 4;

		public static final int MapAttrs_cameraTargetLng = 5;

		public static final int MapAttrs_cameraTilt = 6;

		public static final int MapAttrs_cameraZoom = 7;

		public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;

		public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;

		public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;

		public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;

		public static final int MapAttrs_liteMode = 12;

		public static final int MapAttrs_mapType = 13;

		public static final int MapAttrs_uiCompass = 14;

		public static final int MapAttrs_uiMapToolbar = 15;

		public static final int MapAttrs_uiRotateGestures = 16;

		public static final int MapAttrs_uiScrollGestures = 17;

		/**
		 * Selects 2130969513, which sits between uiScrollGestures (2130969512) and uiTiltGestures
		 * (2130969514) and has no AttributeResources constant of its own. Removing this element
		 * would shift the ids for uiTiltGestures through zOrderOnTop down by one, so indices 19 to
		 * 23 would have to drop by one as well.
		 */
		public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;

		public static final int MapAttrs_uiTiltGestures = 19;

		public static final int MapAttrs_uiZoomControls = 20;

		public static final int MapAttrs_uiZoomGestures = 21;

		public static final int MapAttrs_useViewLifecycle = 22;

		/**
		 * Last valid index of the 24-element MapAttrs array. An index constant of 24 or more would
		 * throw ArrayIndexOutOfBoundsException when used on this array.
		 */
		public static final int MapAttrs_zOrderOnTop = 23;

		/**
		 * Attribute ids of the SignInButton styleable; the SignInButton_* constants are indices into it.
		 */
		public static final int[] SignInButton = {2130968710, 2130968808, 2130969344};

		/**
		 * The array order here (buttonSize 2130968710, colorScheme 2130968808, scopeUris
		 * 2130969344) follows the ids' values. In AttributeResources, colorScheme is declared far
		 * from the other two; only the array order determines these indices.
		 */
		public static final int SignInButton_buttonSize = 0;

		public static final int SignInButton_colorScheme = 1;

		public static final int SignInButton_scopeUris = 2;

		/**
		 * Attribute ids of the WalletFragmentOptions styleable; the WalletFragmentOptions_* constants are indices into it.
		 */
		public static final int[] WalletFragmentOptions = {2130968635, 2130968911, 2130968960, 2130968961};

		/**
		 * appTheme is index 0 because its id, 2130968635, is the smallest of the four. environment
		 * (2130968911), fragmentMode (2130968960) and fragmentStyle (2130968961) follow in value
		 * order as indices 1 to 3.
		 */
		public static final int WalletFragmentOptions_appTheme = 0;

		public static final int WalletFragmentOptions_environment = 1;

		public static final int WalletFragmentOptions_fragmentMode = 2;

		public static final int WalletFragmentOptions_fragmentStyle = 3;

		/**
		 * Attribute ids of the WalletFragmentStyle styleable; the WalletFragmentStyle_* constants are indices into it.
		 */
		public static final int[] WalletFragmentStyle = {2130968715, 2130968716, 2130968717, 2130968718, 2130969133,
		2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139};

		/**
		 * Indices 0 to 3 cover the buyButton* ids 2130968715 to 2130968718, and indices 4 to 10
		 * cover the maskedWalletDetails* ids 2130969133 to 2130969139. Each group is therefore
		 * consecutive in both value and index, with a gap in values between the groups.
		 */
		public static final int WalletFragmentStyle_buyButtonAppearance = 0;

		public static final int WalletFragmentStyle_buyButtonHeight = 1;

		public static final int WalletFragmentStyle_buyButtonText = 2;

		public static final int WalletFragmentStyle_buyButtonWidth = 3;

		public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 4;

		public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 5;

		public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 6;

		public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 7;

		public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 8;

		public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;

		/**
		 * Highest index of the 11-element WalletFragmentStyle array. It selects 2130969139, which
		 * equals AttributeResources.maskedWalletDetailsTextAppearance.
		 */
		public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 10;
	}
}
