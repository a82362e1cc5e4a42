/*
 * Immutable value holding one input event's timestamp, type string, id and key type; getTimestamp
 * boxes the stored long into a Long on each call.
 */
package app.util;

class InputEventRecord {
  private final long timestamp;

  private final String eventType;

  private final int eventId;

  private final int keyType;

  InputEventRecord(long newTimestamp, String newType, int newId, int newKeyType) {
    timestamp = newTimestamp;
    eventType = newType;
    eventId = newId;
    keyType = newKeyType;
  }

  public String getEventType() {
    return eventType;
  }

  public int getId() {
    return eventId;
  }

  public int getKeyType() {
    return keyType;
  }

  public Long getTimestamp() {
    return timestamp;
  }
}
