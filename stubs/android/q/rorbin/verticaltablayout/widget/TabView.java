// Stand-in for VerticalTabLayout's TabView: one tab, its title in the selected or normal colour.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class TabView extends TextView implements ITabView {
    private TabTitle title = new TabTitle();

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setTitle(TabTitle title) {
        this.title = title;
        setText(title.content);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        setTextColor(checked ? title.colorSelected : title.colorNormal);
    }
}
