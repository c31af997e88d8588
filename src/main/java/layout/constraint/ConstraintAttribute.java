/*
 * Holds one custom layout attribute: a type code, a value kept in the field that the type selects,
 * and a flag marking the name as a method. parse reads a CustomAttribute XML element, takes a name
 * and one typed value from it, and stores the result in the caller's map under that name. setValue
 * must run after type is set, since type decides which field gets the value. The copying
 * constructor takes another attribute's type and pairs it with a new value.
 */
package layout.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

import state.StateCategory;

public final class ConstraintAttribute {
    public int integerValue;
    public float floatValue;
    public String stringValue;
    public boolean booleanValue;
    public int colorValue;
    public boolean isMethod;
    public int type;

    public ConstraintAttribute(ConstraintAttribute constraintAttribute, Object obj) {
        this.isMethod = false;
        // Calling getClass dereferences the source, so a null source throws before its type is
        // copied; isMethod is not copied and stays false.
        constraintAttribute.getClass();
        this.type = constraintAttribute.type;
        setValue(obj);
    }

    public static void parse(Context context, XmlResourceParser xmlResourceParser, HashMap hashMap) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), Styleable.CustomAttribute);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // When more than one name or value attribute is present, the one read last wins, and the
        // type code follows the last value read.
        int i2 = 0;
        String str = null;
        Object obj = null;
        boolean z = false;
        for (int i3 = 0; i3 < indexCount; i3++) {
            int index = obtainStyledAttributes.getIndex(i3);
            if (index == Styleable.CustomAttribute_attributeName) {
                str = obtainStyledAttributes.getString(index);
                if (str != null && str.length() > 0) {
                    // Example: a name of textSize becomes TextSize; an empty name is left as it
                    // is.
                    str = Character.toUpperCase(str.charAt(0)) + str.substring(1);
                }
            } else if (index == Styleable.CustomAttribute_methodName) {
                str = obtainStyledAttributes.getString(index);
                // The method flag stays true once set, even if an attributeName is read
                // afterwards.
                z = true;
            } else if (index == Styleable.CustomAttribute_customBoolean) {
                obj = Boolean.valueOf(obtainStyledAttributes.getBoolean(index, false));
                i2 = 6;
            } else if (index == Styleable.CustomAttribute_customColorValue) {
                obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                i2 = 3;
            } else if (index == Styleable.CustomAttribute_customColorDrawableValue) {
                obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                i2 = 4;
            } else {
                if (index == Styleable.CustomAttribute_customPixelDimension) {
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dimension, which getDimension
                    // has already returned in pixels, is scaled by density again: 10 px at density
                    // 2 gives 20.
                    obj = Float.valueOf(TypedValue.applyDimension(1, obtainStyledAttributes.getDimension(index, 0.0f), context.getResources().getDisplayMetrics()));
                    i2 = 7;
                } else if (index == Styleable.CustomAttribute_customDimension) {
                    obj = Float.valueOf(obtainStyledAttributes.getDimension(index, 0.0f));
                    i2 = 7;
                } else if (index == Styleable.CustomAttribute_customFloatValue) {
                    obj = Float.valueOf(obtainStyledAttributes.getFloat(index, Float.NaN));
                    i2 = 2;
                } else if (index == Styleable.CustomAttribute_customIntegerValue) {
                    obj = Integer.valueOf(obtainStyledAttributes.getInteger(index, -1));
                    i2 = 1;
                } else if (index == Styleable.CustomAttribute_customStringValue) {
                    obj = obtainStyledAttributes.getString(index);
                    i2 = 5;
                } else if (index == Styleable.CustomAttribute_customReference) {
                    int resourceId = obtainStyledAttributes.getResourceId(index, -1);
                    // If the value is not a resource reference, getResourceId gives -1 and the raw
                    // integer is used instead; the result is still -1 if that read also fails.
                    if (resourceId == -1) {
                        resourceId = obtainStyledAttributes.getInt(index, -1);
                    }
                    obj = Integer.valueOf(resourceId);
                    i2 = 8;
                }
            }
        }
        // Both a name and a value are needed, or nothing is added; an earlier entry under the same
        // name is replaced.
        if (!(str == null || obj == null)) {
            ConstraintAttribute constraintAttribute = new ConstraintAttribute();
            constraintAttribute.type = i2;
            constraintAttribute.isMethod = z;
            constraintAttribute.setValue(obj);
            hashMap.put(str, constraintAttribute);
        }
        // The TypedArray must not be read after recycle, which is why every value is copied out
        // above.
        obtainStyledAttributes.recycle();
    }

    public final void setValue(Object obj) {
        // Each case casts obj to one class, so the value must have the class that parse pairs with
        // this type, or a ClassCastException follows; a code that reaches no case leaves every
        // field unchanged.
        switch (StateCategory.ordinal(this.type)) {
            case 0:
            case 7:
                this.integerValue = ((Integer) obj).intValue();
                return;
            case 1:
                this.floatValue = ((Float) obj).floatValue();
                return;
            case 2:
            case 3:
                this.colorValue = ((Integer) obj).intValue();
                return;
            case 4:
                this.stringValue = (String) obj;
                return;
            case 5:
                this.booleanValue = ((Boolean) obj).booleanValue();
                return;
            case 6:
                this.floatValue = ((Float) obj).floatValue();
                return;
            default:
                return;
        }
    }

    /**
     * Leaves type at 0 and every value at its default, so callers set type before calling
     * setValue, as parse does.
     */
    public ConstraintAttribute() {
    }
}
