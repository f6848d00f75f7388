package events;

/** Kind 2 of ParcelCreator: fields 2 to 12 in the order of the components. */
public record SessionSnapshot(String appId, String origin, ConversionEvent conversionEvent, long creationTime, boolean active, String triggerName,
                              TriggerInfo firstTrigger, long timeout, TriggerInfo secondTrigger, long triggeredTime, TriggerInfo thirdTrigger) {
}
