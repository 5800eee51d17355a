package app.weather.values;

import compose.ComposableLambda;

public abstract class WeatherConstants {
   /**
    * Built once at class load and shared. Each wraps one spacer variant with its own fixed integer
    * key.
    */
   public static final ComposableLambda primaryEntry = new ComposableLambda(SpacerLambda.spacerVariant0, false, -1743595807);
   public static final ComposableLambda secondaryEntry = new ComposableLambda(SpacerLambda.spacerVariant1, false, 386517137);
   public static final ComposableLambda tertiaryEntry = new ComposableLambda(SpacerLambda.spacerVariant2, false, 625079510);
}
