package app.booking.damage;

/**
 * Hilt member injector of one activity (its generated {@code *_GeneratedInjector} type). The inject
 * method itself is inlined into the injector listeners, so only the type is left: app.di2.ActivityComponent
 * implements it, and the activity's injection casts its generated component to it.
 */
public interface BookingDamageComponent {
}
