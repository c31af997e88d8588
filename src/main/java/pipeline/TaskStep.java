package pipeline;

import java.util.List;

/**
 * One step that the hardware test list passes through before it is shown (blacklist, capability
 * check). It returns the list to keep, which may be the same list with entries removed.
 */
public interface TaskStep {
    List filter(List list);
}
