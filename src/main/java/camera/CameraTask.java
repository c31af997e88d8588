package camera;

import java.util.ArrayList;
import java.util.List;

import pipeline.TaskStep;
import model.FlashFolderItem;

/**
 * Blacklist step of the hardware test list: drops every test whose name appears in the blacklist.
 */
public class CameraTask implements TaskStep {
    public final List<FlashFolderItem> blacklist;

    public CameraTask(List<FlashFolderItem> blacklist) {
        this.blacklist = blacklist;
    }

    @Override
    public List filter(List list) {
        List<String> names = new ArrayList<>();
        for (FlashFolderItem entry : this.blacklist) {
            names.add(entry.name);
        }
        List<FlashFolderItem> kept = new ArrayList<>();
        for (Object o : list) {
            FlashFolderItem item = (FlashFolderItem) o;
            if (!names.contains(item.name)) {
                kept.add(item);
            }
        }
        return kept;
    }
}
