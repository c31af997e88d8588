package model;

import android.view.View;

import java.util.function.Consumer;

/**
 * One entry of the hardware test list, read from the test-list XML. The id is also the preference
 * key of the test's stored record. titleName and the icon fields are resource names, resolved at
 * run time. A click on the item's row starts this one test through listener.
 */
public class FlashFolderItem implements View.OnClickListener {
    public String id;
    public String name;
    public String titleName;
    public String handlerClassFullName;
    public String defaultIcon;
    public String stateOneIcon;
    public String stateTwoIcon;
    public int taskItemPosition;
    /** Formatted time of the last stored record, "" when there is none. */
    public String lastTestTime = "";
    /** 0 none, 1 passed, 2 failed, 3 reset. */
    public int status;
    public Consumer<FlashFolderItem> listener;

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.accept(this);
        }
    }

    @Override
    public String toString() {
        return "FlashFolderItem{id='" + id + "', name='" + name + "', titleName='" + titleName
                + "', handlerClassFullName='" + handlerClassFullName + "', taskItemPosition="
                + taskItemPosition + ", status=" + status + '}';
    }
}
