/*
 * Builds two ordinal-to-case tables. TransactionType BOOKING, ADJUSTMENT and EXPENSE_REPORT become
 * 1, 2 and 3, Document.Type INVOICE and CREDIT_NOTE become 1 and 2, and unlisted constants read 0.
 */
package app.purchase;

import com.quavatra.biz.api.msc.model.Document;
import com.quavatra.biz.api.msc.model.TransactionType;

public abstract class TransactionSwitchMaps {
  public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$TransactionType;
  public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$Document$Type;

  static {
    // Every store has its own try, so a constant absent at run time raises NoSuchFieldError that
    // only leaves that slot 0 while the rest of the table is still filled.
    int[] types = new int[TransactionType.values().length];
    try {
      types[TransactionType.BOOKING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      types[TransactionType.ADJUSTMENT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      types[TransactionType.EXPENSE_REPORT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$quavatra$biz$api$msc$model$TransactionType = types;
    int[] documentTypes = new int[Document.Type.values().length];
    try {
      documentTypes[Document.Type.INVOICE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      documentTypes[Document.Type.CREDIT_NOTE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$quavatra$biz$api$msc$model$Document$Type = documentTypes;
  }
}
