package app.channel

/**
 * A message of the channel manager behind a multicast flow: a downstream channel added ([ActiveState], with whether it
 * only piggybacks on the upstream) or removed ([IdleState]), or a queued upstream item for the downstreams
 * ([QueueState]: a value, [ValueState], or an error, [ErrorState]).
 */
abstract class ChannelState
