/*
 * Lookup table from each TransferItemChooseBean.Type ordinal to a fixed case number from 1 to 9,
 * filled once when the class is initialised. Switch statements index it with a type's ordinal to
 * pick a branch, so the case numbers stay the same even if the enum constants are reordered.
 */
package app.connection2;

import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;

// Maps each transfer item type to its case index in switch statements.
public abstract class TransferItemTypeMapping {
    public static final int[] $SwitchMap$com$motorola$lmsaappclient$wifiP2pTransfer$bean$TransferItemChooseBean$Type;

    static {
        // Sized to the enum's current number of constants; any ordinal without a listed constant
        // keeps the value 0.
        int[] ordinals = new int[TransferItemChooseBean.Type.values().length];
        // Each entry is guarded on its own. A constant missing at run time raises
        // NoSuchFieldError, which is ignored so the other entries still fill; for example, without
        // Music, Picture still maps to 1 and Video to 3.
        try {
            ordinals[TransferItemChooseBean.Type.Picture.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TransferItemChooseBean.Type.Music.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TransferItemChooseBean.Type.Video.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TransferItemChooseBean.Type.File.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TransferItemChooseBean.Type.Contact.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TransferItemChooseBean.Type.Message.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TransferItemChooseBean.Type.CallLog.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TransferItemChooseBean.Type.Ringtone.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TransferItemChooseBean.Type.Wallpaper.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$motorola$lmsaappclient$wifiP2pTransfer$bean$TransferItemChooseBean$Type = ordinals;
    }
}
