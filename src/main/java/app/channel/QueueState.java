/*
 * Abstract ChannelState base extended by ValueState and ErrorState; it declares no members.
 */
package app.channel;

public abstract class QueueState extends ChannelState {
}
