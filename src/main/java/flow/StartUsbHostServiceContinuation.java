package flow;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import com.motorola.lmsaappclient.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pipeline.TaskStep;
import model.FlashFolderItem;

/**
 * Loads the hardware test list. Both modes read the same XML form, one {@code <item>} element per
 * test with the attributes id, name, titleName, handlerClassFullName, defaultIcon, stateOneIcon and
 * stateTwoIcon.
 * Mode 1 (blacklist): start reads data (an InputStream, or a list given by startWith) and keeps the
 * entries in steps.
 * Mode 2 (test list): start reads the app's res/xml/hw_detect_items, passes the list through each
 * filter in steps (none by default), numbers the entries and keeps the list in data and items.
 */
public class StartUsbHostServiceContinuation {
    public final int mode;
    public Object data;
    public Object steps;
    public List<FlashFolderItem> items;

    public StartUsbHostServiceContinuation(int mode) {
        this.mode = mode;
        this.steps = mode == 1 ? new ArrayList<FlashFolderItem>() : new TaskStep[0];
    }

    public void start(Context context) throws Exception {
        if (this.mode == 1) {
            List<FlashFolderItem> entries = new ArrayList<>();
            if (this.data instanceof InputStream) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput((InputStream) this.data, null);
                readItems(parser, entries);
            } else if (this.data instanceof List) {
                entries.addAll((List<FlashFolderItem>) this.data);
            }
            this.steps = entries;
            return;
        }
        List<FlashFolderItem> list = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(R.xml.hw_detect_items);
        try {
            readItems(parser, list);
        } finally {
            parser.close();
        }
        if (this.steps instanceof Object[]) {
            for (Object step : (Object[]) this.steps) {
                list = ((TaskStep) step).filter(list);
            }
        }
        // Positions follow the final list, so a row index always matches its task.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).taskItemPosition = i;
        }
        this.items = list;
        this.data = list;
    }

    public void startWith(Context context, List<FlashFolderItem> list) throws Exception {
        this.data = list;
        start(context);
    }

    public StartUsbHostServiceContinuation load(Context context) throws Exception {
        start(context);
        return this;
    }

    private static void readItems(XmlPullParser parser, List<FlashFolderItem> out) throws Exception {
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                continue;
            }
            FlashFolderItem item = new FlashFolderItem();
            item.id = parser.getAttributeValue(null, "id");
            item.name = parser.getAttributeValue(null, "name");
            item.titleName = parser.getAttributeValue(null, "titleName");
            item.handlerClassFullName = parser.getAttributeValue(null, "handlerClassFullName");
            item.defaultIcon = parser.getAttributeValue(null, "defaultIcon");
            item.stateOneIcon = parser.getAttributeValue(null, "stateOneIcon");
            item.stateTwoIcon = parser.getAttributeValue(null, "stateTwoIcon");
            if (item.name == null) {
                item.name = item.id;
            }
            out.add(item);
        }
    }
}
