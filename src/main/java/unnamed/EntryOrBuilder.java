package unnamed;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by Frog.Entry and EntryBuilder; adds no members.
 */
public interface EntryOrBuilder extends MessageOrBuilder {}
