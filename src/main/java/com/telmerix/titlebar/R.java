package com.telmerix.titlebar;

public final class R {
	private R() {
	}

	public static final class attr {
		public static final int behindOffset = 2130903120;
		public static final int behindScrollScale = 2130903121;
		public static final int behindWidth = 2130903122;
		public static final int border_color = 2130903156;
		public static final int border_width = 2130903157;
		public static final int centerText = 2130903193;
		public static final int centerTextColor = 2130903194;
		public static final int centerTextSize = 2130903195;
		public static final int centerVisibility = 2130903197;
		public static final int fadeDegree = 2130903374;
		public static final int fadeEnabled = 2130903375;
		public static final int leftSrc = 2130903594;
		public static final int leftVisibility = 2130903595;
		public static final int mode = 2130903679;
		public static final int onFail = 2130903708;
		public static final int onLoading = 2130903709;
		public static final int ptrAdapterViewBackground = 2130903733;
		public static final int ptrAnimationStyle = 2130903734;
		public static final int ptrDrawable = 2130903735;
		public static final int ptrDrawableBottom = 2130903736;
		public static final int ptrDrawableEnd = 2130903737;
		public static final int ptrDrawableStart = 2130903738;
		public static final int ptrDrawableTop = 2130903739;
		public static final int ptrHeaderBackground = 2130903740;
		public static final int ptrHeaderSubTextColor = 2130903741;
		public static final int ptrHeaderTextAppearance = 2130903742;
		public static final int ptrHeaderTextColor = 2130903743;
		public static final int ptrListViewExtrasEnabled = 2130903744;
		public static final int ptrMode = 2130903745;
		public static final int ptrOverScroll = 2130903746;
		public static final int ptrRefreshableViewBackground = 2130903747;
		public static final int ptrRotateDrawableWhilePulling = 2130903748;
		public static final int ptrScrollingWhileRefreshingEnabled = 2130903749;
		public static final int ptrShowIndicator = 2130903750;
		public static final int ptrSubHeaderTextAppearance = 2130903751;
		public static final int rightSrc = 2130903763;
		public static final int rightText = 2130903764;
		public static final int rightTextColor = 2130903765;
		public static final int rightTextSize = 2130903766;
		public static final int rightVisibility = 2130903768;
		public static final int selectorDrawable = 2130903792;
		public static final int selectorEnabled = 2130903793;
		public static final int shadowDrawable = 2130903794;
		public static final int shadowWidth = 2130903795;
		public static final int touchModeAbove = 2130904060;
		public static final int touchModeBehind = 2130904061;
		public static final int viewAbove = 2130904084;
		public static final int viewBehind = 2130904085;

		private attr() {
		}
	}

	public static final class color {
		public static final int title_bar_background_black = 2131034485;
		public static final int title_bar_background_gray = 2131034486;
		public static final int title_bar_background_red = 2131034487;
		public static final int title_bar_background_white = 2131034488;
		public static final int title_bar_background_yellow = 2131034489;
		public static final int title_bar_text_black = 2131034491;
		public static final int title_bar_text_white = 2131034492;

		private color() {
		}
	}

	public static final class dimen {
		public static final int margin = 2131099836;
		public static final int marginBottom = 2131099837;
		public static final int marginLeft = 2131099838;
		public static final int marginRight = 2131099839;
		public static final int marginTop = 2131099840;
		public static final int padding = 2131099998;
		public static final int paddingBottom = 2131099999;
		public static final int paddingLeft = 2131100000;
		public static final int paddingRight = 2131100001;
		public static final int paddingTop = 2131100002;
		public static final int titlebar_height = 2131100043;

		private dimen() {
		}
	}

	public static final class id {
		public static final int fullscreen = 2131230987;
		public static final int icon_left = 2131231007;
		public static final int icon_right = 2131231008;
		public static final int invisible = 2131231037;
		public static final int left = 2131231078;
		public static final int margin = 2131231158;
		public static final int none = 2131231205;
		public static final int right = 2131231269;
		public static final int rl_center = 2131231277;
		public static final int rl_left = 2131231278;
		public static final int rl_right = 2131231283;
		public static final int rl_titlebar = 2131231285;
		public static final int tv_right = 2131231489;
		public static final int tv_title = 2131231510;
		public static final int visibleImage = 2131231549;
		public static final int visibleTextView = 2131231550;

		private id() {
		}
	}

	public static final class layout {
		public static final int layout_titlebar = 2131427515;

		private layout() {
		}
	}

	public static final class mipmap {
		public static final int iv_back_black = 2131558565;
		public static final int iv_back_white = 2131558566;

		private mipmap() {
		}
	}

	public static final class string {
		public static final int app_name = 2131755035;

		private string() {
		}
	}

	public static final class style {
		public static final int style_titlebar = 2131821361;
		public static final int style_titlebar_center = 2131821362;
		public static final int style_titlebar_center_text_black = 2131821363;
		public static final int style_titlebar_center_text_white = 2131821364;
		public static final int style_titlebar_frame = 2131821365;
		public static final int style_titlebar_left = 2131821366;
		public static final int style_titlebar_right = 2131821367;
		public static final int style_titlebar_right_text_black = 2131821368;
		public static final int style_titlebar_right_text_white = 2131821369;

		private style() {
		}
	}

	public static final class styleable {
		public static final int[] CacheImageView = { 2130903708, 2130903709 };
		public static final int CacheImageView_onFail = 0x00000000;
		public static final int CacheImageView_onLoading = 0x00000001;
		public static final int[] CircleImageView = { 2130903156, 2130903157, 2130903228, 2130903229, 2130903230,
				2130903231, 2130903232 };
		public static final int CircleImageView_border_color = 0x00000000;
		public static final int CircleImageView_border_width = 0x00000001;
		public static final int CircleImageView_civ_border_color = 0x00000002;
		public static final int CircleImageView_civ_border_overlay = 0x00000003;
		public static final int CircleImageView_civ_border_width = 0x00000004;
		public static final int CircleImageView_civ_circle_background_color = 0x00000005;
		public static final int CircleImageView_civ_fill_color = 0x00000006;
		public static final int[] PullToRefresh = { 2130903733, 2130903734, 2130903735, 2130903736, 2130903737,
				2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745,
				2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751 };
		public static final int PullToRefresh_ptrAdapterViewBackground = 0x00000000;
		public static final int PullToRefresh_ptrAnimationStyle = 0x00000001;
		public static final int PullToRefresh_ptrDrawable = 0x00000002;
		public static final int PullToRefresh_ptrDrawableBottom = 0x00000003;
		public static final int PullToRefresh_ptrDrawableEnd = 0x00000004;
		public static final int PullToRefresh_ptrDrawableStart = 0x00000005;
		public static final int PullToRefresh_ptrDrawableTop = 0x00000006;
		public static final int PullToRefresh_ptrHeaderBackground = 0x00000007;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 0x00000008;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 0x00000009;
		public static final int PullToRefresh_ptrHeaderTextColor = 0x0000000a;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 0x0000000b;
		public static final int PullToRefresh_ptrMode = 0x0000000c;
		public static final int PullToRefresh_ptrOverScroll = 0x0000000d;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0x0000000e;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 0x0000000f;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 0x00000010;
		public static final int PullToRefresh_ptrShowIndicator = 0x00000011;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 0x00000012;
		public static final int[] SlidingMenu = { 2130903120, 2130903121, 2130903122, 2130903374, 2130903375,
				2130903679, 2130903792, 2130903793, 2130903794, 2130903795, 2130904060, 2130904061, 2130904084,
				2130904085 };
		public static final int SlidingMenu_behindOffset = 0x00000000;
		public static final int SlidingMenu_behindScrollScale = 0x00000001;
		public static final int SlidingMenu_behindWidth = 0x00000002;
		public static final int SlidingMenu_fadeDegree = 0x00000003;
		public static final int SlidingMenu_fadeEnabled = 0x00000004;
		public static final int SlidingMenu_mode = 0x00000005;
		public static final int SlidingMenu_selectorDrawable = 0x00000006;
		public static final int SlidingMenu_selectorEnabled = 0x00000007;
		public static final int SlidingMenu_shadowDrawable = 0x00000008;
		public static final int SlidingMenu_shadowWidth = 0x00000009;
		public static final int SlidingMenu_touchModeAbove = 0x0000000a;
		public static final int SlidingMenu_touchModeBehind = 0x0000000b;
		public static final int SlidingMenu_viewAbove = 0x0000000c;
		public static final int SlidingMenu_viewBehind = 0x0000000d;
		public static final int TitleBarView_centerText = 0;
		public static final int TitleBarView_centerTextColor = 1;
		public static final int TitleBarView_centerTextSize = 2;
		public static final int TitleBarView_centerVisibility = 3;
		public static final int[] TitleBarView = { 2130903193, 2130903194, 2130903195, 2130903197, 2130903594,
				2130903595, 2130903763, 2130903764, 2130903765, 2130903766, 2130903768 };
		public static final int TitleBarView_leftSrc = 4;
		public static final int TitleBarView_leftVisibility = 5;
		public static final int TitleBarView_rightSrc = 6;
		public static final int TitleBarView_rightText = 7;
		public static final int TitleBarView_rightTextColor = 8;
		public static final int TitleBarView_rightTextSize = 9;
		public static final int TitleBarView_rightVisibility = 10;

		private styleable() {
		}
	}
}
