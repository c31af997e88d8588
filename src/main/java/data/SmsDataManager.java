package data;

/** The SMS handlers' shared data manager; each SMS action first makes sure it exists. */
public final class SmsDataManager {
    private static volatile SmsDataManager instance;

    private SmsDataManager() {
    }

    public static SmsDataManager getInstance() {
        if (instance == null) {
            synchronized (SmsDataManager.class) {
                if (instance == null) {
                    instance = new SmsDataManager();
                }
            }
        }
        return instance;
    }
}
