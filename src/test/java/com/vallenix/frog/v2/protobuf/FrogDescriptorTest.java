package com.vallenix.frog.v2.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.protobuf.Descriptors;

import org.junit.Test;

/** The serialized descriptor in Frog parses (its length bytes fit the strings) and links its own message types. */
public class FrogDescriptorTest {

    @Test
    public void descriptorParsesWithItsFourMessagesLinked() {
        Descriptors.FileDescriptor file = Frog.getFileDescriptor();
        assertEquals("com.vallenix.frog.v2.protobuf", file.getPackage());
        assertEquals(4, file.getMessageTypes().size());
        assertSame(Frog.KeyValue.getDescriptor(), Frog.Entry.getDescriptor().findFieldByName("keyValues").getMessageType());
        assertSame(Frog.Entry.getDescriptor(), Frog.PostData.getDescriptor().findFieldByName("entries").getMessageType());
        assertEquals("url", Frog.Entry.getDescriptor().findFieldByNumber(4).getName());
    }
}
