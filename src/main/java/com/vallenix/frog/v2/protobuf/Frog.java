package com.vallenix.frog.v2.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public final class Frog {
    static Descriptors.Descriptor keyValueDescriptor;
    static GeneratedMessage.FieldAccessorTable keyValueFieldAccessorTable;
    static Descriptors.Descriptor headerDescriptor;
    static GeneratedMessage.FieldAccessorTable headerFieldAccessorTable;
    static Descriptors.Descriptor entryDescriptor;
    static GeneratedMessage.FieldAccessorTable entryFieldAccessorTable;
    static Descriptors.Descriptor postDataDescriptor;
    static GeneratedMessage.FieldAccessorTable postDataFieldAccessorTable;
    static Descriptors.FileDescriptor fileDescriptor;

    static {
        // Serialized descriptor of frog.proto
        String descriptorData[] = {"\n\nfrog.proto\u0012\u001acom.vallenix.frog.v2.protob"
            + "uf\"&\n\bKeyValue\u0012\u000b\n\u0003key\u0018\u0001 \u0002(\t\u0012\r\n\u0005va"
            + "lue\u0018\u0002 \u0002(\t\"\u00b3\u0002\n\u0006Header\u0012\u000e\n\u0006userId"
            + "\u0018\u0001 \u0002(\u0003\u0012\u000e\n\u0006device\u0018\u0002 \u0002(\u0005\u0012"
            + "\u0010\n\bdeviceId\u0018\u0003 \u0002(\t\u0012\u0011\n\tosVersion\u0018\u0004 \u0002"
            + "(\t\u0012\u0012\n\nappVersion\u0018\u0005 \u0002(\t\u0012\r\n\u0005model\u0018\u0006"
            + " \u0002(\t\u0012\u0014\n\fmanufacturer\u0018\u0007 \u0002(\t\u0012\u0010\n\bope"
            + "rator\u0018\b \u0002(\t\u0012\u0013\n\u000bphoneNumber\u0018\t \u0002(\t\u0012\u0012"
            + "\n\nscreenSize\u0018\n \u0002(\u0001\u0012\u0013\n\u000bscreenWidth\u0018\u000b \u0002"
            + "(\u0001\u0012\u0014\n\fscreenHeight\u0018\f \u0002(\u0001\u0012\f\n\u0004imei\u0018\r "
            + "\u0002(\t\u00127\n\textension\u0018\u000e \u0003(\u000b2$.com.fenbi.frog"
            + ".v2.protobuf.KeyValue\"\u008f\u0001\n\u0005Entry\u0012\u0011\n\tproductId"
            + "\u0018\u0001 \u0002(\u0005\u0012\u0011\n\ttimestamp\u0018\u0002 \u0002(\u0003\u0012\r\n"
            + "\u0005seqId\u0018\u0003 \u0002(\u0003\u0012\u000b\n\u0003url\u0018\u0004 \u0002(\t\u0012"
            + "\u000b\n\u0003net\u0018\u0005 \u0002(\u0005\u00127\n\tkeyValues\u0018\u0006 \u0003("
            + "\u000b2$.com.vallenix.frog.v2.protobuf.KeyValue\"p"
            + "\n\bPostData\u00120\n\u0004head\u0018\u0001 \u0002(\u000b2\".com.fenbi.frog"
            + ".v2.protobuf.Header\u00122\n\u0007entries\u0018\u0002 \u0003(\u000b"
            + "2!.com.vallenix.frog.v2.protobuf.EntryB\u0006B\u0004Frog"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new DescriptorAssigner();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);
    }

    public static Descriptors.Descriptor getKeyValueDescriptor() {
        return keyValueDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getKeyValueFieldAccessorTable() {
        return keyValueFieldAccessorTable;
    }

    public static Descriptors.Descriptor getHeaderDescriptor() {
        return headerDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getHeaderFieldAccessorTable() {
        return headerFieldAccessorTable;
    }

    public static Descriptors.Descriptor getEntryDescriptor() {
        return entryDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getEntryFieldAccessorTable() {
        return entryFieldAccessorTable;
    }

    public static Descriptors.Descriptor getPostDataDescriptor() {
        return postDataDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getPostDataFieldAccessorTable() {
        return postDataFieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
