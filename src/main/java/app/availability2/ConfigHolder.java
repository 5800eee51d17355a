package app.availability2;

public abstract class ConfigHolder {

   /**
    * Created once when the class loads, and this single instance is shared by every reader.
    */
   public static final J0.a_2 config = new J0.a_2(RefreshIconComposable.INSTANCE, false, 522059294);
}
