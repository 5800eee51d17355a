package app.callback2;

import app.geo.SituationType2;

/**
 * Listener that is told when an operation completes and that receives each chunk of data
 * together with its record.
 */
public interface CompletionListener {
    void onComplete();
    /**
     * Each call pairs the bytes of one chunk with the record it belongs to.
     */
    void onChunk(SituationType2 record, byte[] chunk);
}
