package app.booking5;

public enum SlotAvailability {
   AVAILABLE,
   NOT_AVAILABLE,
   UNSELECTED;

   /**
    * Built once from values(), so getEntries() always returns the same object, in declaration
    * order.
    */
   private static final rj.a_2 entries = cl.g_2.J(values());

   public static rj.a_2 getEntries() {
      return entries;
   }
}
