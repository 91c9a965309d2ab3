package unnamed;

/**
 * Posted on the event bus when the sessions of HomeActivity changed, so that its pages redraw.
 */
public class EventMessage {

    public EventMessage() {
    }
}
