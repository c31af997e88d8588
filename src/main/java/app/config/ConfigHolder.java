/*
 * Holds one shared DialogParams, built with argument 27 when the class loads.
 */
package app.config;

import params.DialogParams;

public abstract class ConfigHolder {
   public static final DialogParams config;

   static {
      config = new DialogParams(27);
   }
}
