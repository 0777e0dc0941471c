package q.rorbin.verticaltablayout;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7f10001b;

        private string() {}
    }

    public static final class attr {
        /**
         *  indicator_color
         */
        public static final int indicator_color = 0x7f0301c1;
        /**
         *  indicator_corners
         */
        public static final int indicator_corners = 0x7f0301c2;
        /**
         *  indicator_gravity
         */
        public static final int indicator_gravity = 0x7f0301c5;
        /**
         *  indicator_width
         */
        public static final int indicator_width = 0x7f0301c8;
        /**
         *  tab_height
         */
        public static final int tab_height = 0x7f030399;
        /**
         *  tab_margin
         */
        public static final int tab_margin = 0x7f03039a;
        /**
         *  tab_mode
         */
        public static final int tab_mode = 0x7f03039b;

        private attr() {}
    }

    public static final class layout {
        /**
         *  item_qtabview
         */
        public static final int item_qtabview = 0x7f0b0098;

        private layout() {}
    }

    public static final class styleable {
        public static final int[] VerticalTabLayout = { 
        	0x7f0301c1, 0x7f0301c2, 0x7f0301c5, 0x7f0301c8,
        	0x7f030399, 0x7f03039a, 0x7f03039b
        };
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 1;
        public static final int VerticalTabLayout_indicator_gravity = 2;
        public static final int VerticalTabLayout_indicator_width = 3;
        public static final int VerticalTabLayout_tab_height = 4;
        public static final int VerticalTabLayout_tab_margin = 5;
        public static final int VerticalTabLayout_tab_mode = 6;

        private styleable() {}
    }

    public static final class drawable {
        /**
         *  man_01_none
         */
        public static final int man_01_none = 0x7f0700aa;
        /**
         *  man_01_pressed
         */
        public static final int man_01_pressed = 0x7f0700ab;
        /**
         *  man_02_none
         */
        public static final int man_02_none = 0x7f0700ac;
        /**
         *  man_02_pressed
         */
        public static final int man_02_pressed = 0x7f0700ad;
        /**
         *  man_03_none
         */
        public static final int man_03_none = 0x7f0700ae;
        /**
         *  man_03_pressed
         */
        public static final int man_03_pressed = 0x7f0700af;
        /**
         *  man_04_none
         */
        public static final int man_04_none = 0x7f0700b0;
        /**
         *  man_04_pressed
         */
        public static final int man_04_pressed = 0x7f0700b1;

        private drawable() {}
    }

    public static final class id {
        /**
         *  fill
         */
        public static final int fill = 0x7f0800f7;
        /**
         *  fixed
         */
        public static final int fixed = 0x7f080101;
        /**
         *  left
         */
        public static final int left = 0x7f080166;
        /**
         *  right
         */
        public static final int right = 0x7f080225;
        /**
         *  scrollable
         */
        public static final int scrollable = 0x7f08024c;

        private id() {}
    }

    public static final class color {
        public static final int colorAccent = 0x7f050051;

        /**
         *  colorPrimary
         */
        public static final int colorPrimary = 0x7f050056;
        /**
         *  colorPrimaryDark
         */
        public static final int colorPrimaryDark = 0x7f050057;

        private color() {}
    }
}
