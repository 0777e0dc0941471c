// Stand-in for VerticalTabLayout's ITabView: the tab content types the adapter returns.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabTitle {
        String content = "";
        int colorSelected = 0xFF000000;
        int colorNormal = 0xFF666666;

        public static class Builder {
            private TabTitle title = new TabTitle();

            public Builder setContent(String content) {
                title.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                title.colorSelected = colorSelected;
                title.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return title;
            }
        }
    }

    /** Not shown by this stand-in (the app gives none). */
    class TabIcon {
    }

    /** Not shown by this stand-in (the app gives none). */
    class TabBadge {
    }
}
