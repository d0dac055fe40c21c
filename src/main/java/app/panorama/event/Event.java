/*
 * A base event tagged with a Type2 value; AddAllEvent, AddEvent, RemoveEvent and UpdateEvent each
 * fix that value in their constructors.
 */
package app.panorama.event;

public class Event {

    public enum Type2 {ADD_ALL, ADD, REMOVE, UPDATE, CLEAR}

    public final Type2 type;

    public Event(Type2 type) {
        this.type = type;
    }

    public Type2 getType() {
        return type;
    }
}
