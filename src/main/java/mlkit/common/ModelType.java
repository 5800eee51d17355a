/*
 * Kinds of model, with UNKNOWN first at ordinal 0.
 */
package mlkit.common;

public enum ModelType {
    UNKNOWN,
    BASE,
    TRANSLATE,
    ENTITY_EXTRACTION,
    CUSTOM,
    DIGITAL_INK,
    TOXICITY_DETECTION
}
