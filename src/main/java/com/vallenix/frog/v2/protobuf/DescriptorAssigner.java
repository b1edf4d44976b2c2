/*
 * Stores the file descriptor built from Frog's serialized data in Frog's static fields, then picks
 * each message descriptor by its index and pairs it with a FieldAccessorTable for reflective field
 * access. Frog's static initializer creates this assigner and passes it to
 * internalBuildGeneratedFileFrom.
 */
package com.vallenix.frog.v2.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    DescriptorAssigner() {}

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // Must be assigned first, because every following line reads it back through
        // getFileDescriptor.
        Frog.fileDescriptor = root;
        // Indices 0 to 3 follow the order in which the messages are declared in the descriptor.
        Frog.keyValueDescriptor = Frog.getFileDescriptor().getMessageTypes().get(0);
        // The names list the message's fields in field-number order and must match its accessor
        // methods.
        Frog.keyValueFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(Frog.getKeyValueDescriptor(), new String[]{"Key", "Value"});
        Frog.headerDescriptor = Frog.getFileDescriptor().getMessageTypes().get(1);
        Frog.headerFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(Frog.getHeaderDescriptor(), new String[]{"UserId", "Device", "DeviceId", "OsVersion", "AppVersion", "Model", "Manufacturer", "Operator", "PhoneNumber", "ScreenSize", "ScreenWidth", "ScreenHeight", "Imei", "Extension"});
        Frog.entryDescriptor = Frog.getFileDescriptor().getMessageTypes().get(2);
        Frog.entryFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(Frog.getEntryDescriptor(), new String[]{"ProductId", "Timestamp", "SeqId", "Url", "Net", "KeyValues"});
        Frog.postDataDescriptor = Frog.getFileDescriptor().getMessageTypes().get(3);
        Frog.postDataFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(Frog.getPostDataDescriptor(), new String[]{"Head", "Entries"});
        // Null tells the runtime that no extension registry is needed.
        return null;
    }
}
