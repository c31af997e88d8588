/*
 * Base activity that stops AutoSize adaptation for each subclass instance and logs that instance's
 * concrete class name when it is created.
 */
package app.ui2;

import android.os.Bundle;

import app.contact.Logger2;

import androidx.appcompat.app.AppCompatActivity;

import me.jessyan.autosize.AutoSizeConfig;

public abstract class BaseActivity2 extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoSizeConfig.getInstance().stop(this);
        Logger2.verbose("V--------className--------" + getClass().getName());
    }
}
