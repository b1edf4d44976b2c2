package unnamed;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by Frog.KeyValue and KeyValueBuilder; adds no members.
 */
public interface KeyValueOrBuilder extends MessageOrBuilder {}
