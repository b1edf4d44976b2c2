package com.vallenix.frog.v2.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.vallenix.frog.v2.protobuf.Frog.Entry.EntryBuilder;
import com.vallenix.frog.v2.protobuf.Frog.Header.HeaderBuilder;
import com.vallenix.frog.v2.protobuf.Frog.KeyValue.KeyValueBuilder;
import com.vallenix.frog.v2.protobuf.Frog.PostData.PostDataBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EntryOrBuilder;
import unnamed.HeaderOrBuilder;
import unnamed.KeyValueOrBuilder;
import unnamed.PostDataOrBuilder;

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
        String descriptorData[] = {"\n\nfrog.proto\u0012\u001dcom.vallenix.frog.v2.protob"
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
            + ".v2.protobuf.KeyValue\"\u0092\u0001\n\u0005Entry\u0012\u0011\n\tproductId"
            + "\u0018\u0001 \u0002(\u0005\u0012\u0011\n\ttimestamp\u0018\u0002 \u0002(\u0003\u0012\r\n"
            + "\u0005seqId\u0018\u0003 \u0002(\u0003\u0012\u000b\n\u0003url\u0018\u0004 \u0002(\t\u0012"
            + "\u000b\n\u0003net\u0018\u0005 \u0002(\u0005\u0012:\n\tkeyValues\u0018\u0006 \u0003("
            + "\u000b2'.com.vallenix.frog.v2.protobuf.KeyValue\"s"
            + "\n\bPostData\u00120\n\u0004head\u0018\u0001 \u0002(\u000b2\".com.fenbi.frog"
            + ".v2.protobuf.Header\u00125\n\u0007entries\u0018\u0002 \u0003(\u000b"
            + "2$.com.vallenix.frog.v2.protobuf.EntryB\u0006B\u0004Frog"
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

    /**
     * Immutable pair of required strings: key (field 1) and value (field 2). Presence is tracked by
     * bits 1 and 2 of bitField0_.
     */
    public static final class KeyValue extends GeneratedMessage implements KeyValueOrBuilder {
        public static final int KEY_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        public static Parser<KeyValue> PARSER = new FrogKeyValueParserV2();
        /**
         * The boolean constructor leaves fields unset; the static block below assigns their defaults.
         */
        private static final KeyValue defaultInstance = new KeyValue(true);
        /**
         * These memo fields are set at declaration, so every constructor starts them at -1, meaning
         * not yet computed.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        public int bitField0_;
        public Object key_;
        private final UnknownFieldSet unknownFields;
        public Object value_;

        static {
            defaultInstance.initFields();
        }

        @Override
        public KeyValue getDefaultInstanceForType() {
            return defaultInstance;
        }

        private KeyValue(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        private KeyValue(boolean paramBoolean) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static KeyValue getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Parses until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
         */
        private KeyValue(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            initFields();
            boolean done = false;

            UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
            try {
                while (!done) {
                    int tag = inputStream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 = 1<<3|2 and 18 = 2<<3|2, both length-delimited. The bytes are stored raw
                        // and decoded later.
                        case 10:
                            bitField0_ |= 1;
                            key_ = inputStream.readBytes();
                            break;
                        case 18:
                            bitField0_ |= 2;
                            value_ = inputStream.readBytes();
                            break;
                        default:
                            // Unknown tags are kept for re-serialization. A false result ends this
                            // message.
                            if (!parseUnknownField(inputStream, localBuilder, extensionRegistryLite, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException protoe) {
                // Attaches the partly read pair so the caller can see what was parsed.
                throw protoe.setUnfinishedMessage(this);
            } catch (IOException localIOException) {
                throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so an unfinished message still has its unknown fields.
                unknownFields = localBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Frog.getKeyValueDescriptor();
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Frog.getKeyValueFieldAccessorTable().ensureFieldAccessorsInitialized(KeyValue.class, KeyValueBuilder.class);
        }

        @Override
        public Parser<KeyValue> getParserForType() {
            return PARSER;
        }

        public boolean hasKey() {
            return (bitField0_ & 0x1) == 1;
        }

        /**
         * Decodes on demand. The String is cached only when the bytes are valid UTF-8, so invalid
         * bytes still round-trip unchanged through getKeyBytes.
         */
        public String getKey() {
            Object object = key_;
            String str;
            if ((object instanceof String)) {
                str = (String) object;
            } else {
                ByteString stringByte = (ByteString) object;
                str = stringByte.toStringUtf8();
                if (stringByte.isValidUtf8()) {
                    key_ = str;
                }
            }
            return str;

        }

        /**
         * Replaces a cached String with its UTF-8 bytes so later size and write calls reuse them.
         */
        public ByteString getKeyBytes() {
            Object object = key_;
            ByteString value;
            if ((object instanceof String)) {
                value = ByteString.copyFromUtf8((String) object);
                key_ = value;
            } else {
                value = (ByteString) object;
            }
            return value;
        }

        public boolean hasValue() {
            return (bitField0_ & 0x2) == 2;
        }

        /**
         * Same lazy decode as getKey: the String is cached only for valid UTF-8.
         */
        public String getValue() {
            Object object = value_;
            String str;
            if ((object instanceof String)) {
                str = (String) object;
            } else {
                ByteString stringByte = (ByteString) object;
                str = stringByte.toStringUtf8();
                if (stringByte.isValidUtf8()) {
                    value_ = str;
                }
            }
            return str;
        }

        /**
         * Caches the encoded bytes in place of the String.
         */
        public ByteString getValueBytes() {
            Object object = value_;
            ByteString value;
            if ((object instanceof String)) {
                value = ByteString.copyFromUtf8((String) object);
                value_ = value;
            } else {
                value = (ByteString) object;
            }
            return value;
        }

        private void initFields() {
            key_ = "";
            value_ = "";
        }

        /**
         * Both key and value must be present; an empty string counts as present if it was set. The
         * result is memoized: 0 means incomplete, 1 means complete.
         */
        @Override
        public final boolean isInitialized() {
            byte b = memoizedIsInitialized;
            if (b != -1) {
                return b == 1;
            }

            if (!hasKey()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasValue()) {
                memoizedIsInitialized = 0;
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream outputStream)
                throws IOException {
            // Fills the size memo before writing.
            getSerializedSize();
            // Only set fields are written, key before value.
            if ((bitField0_ & 0x1) == 1) {
                outputStream.writeBytes(1, getKeyBytes());
            }
            if ((bitField0_ & 0x2) == 2) {
                outputStream.writeBytes(2, getValueBytes());
            }
            getUnknownFields().writeTo(outputStream);
        }

        /**
         * Each string costs tag, length varint and bytes. Example: key "a" and value "bc" give (1+1+1)
         * + (1+1+2) = 7.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if ((bitField0_ & 0x1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
            }
            if ((bitField0_ & 0x2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getValueBytes());
            }

            // Unknown fields count toward the total, matching what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static KeyValue parseFrom(ByteString paramByteString)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramByteString);
        }

        public static KeyValue parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
        }

        public static KeyValue parseFrom(byte[] paramArrayOfByte)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramArrayOfByte);
        }

        public static KeyValue parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
        }

        public static KeyValue parseFrom(InputStream paramInputStream)
                throws IOException {
            return PARSER.parseFrom(paramInputStream);
        }

        public static KeyValue parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
        }

        public static KeyValue parseDelimitedFrom(InputStream paramInputStream)
                throws IOException {
            return PARSER.parseDelimitedFrom(paramInputStream);
        }

        public static KeyValue parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
        }

        public static KeyValue parseFrom(CodedInputStream paramCodedInputStream)
                throws IOException {
            return PARSER.parseFrom(paramCodedInputStream);
        }

        public static KeyValue parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
        }

        public static KeyValueBuilder newBuilder() {
            return KeyValueBuilder.create();
        }

        public KeyValueBuilder newBuilderForType() {
            return newBuilder();
        }

        public static KeyValueBuilder newBuilder(KeyValue paramFrog$KeyValue) {
            // Starts from an empty builder and merges in every set field of the given pair.
            return newBuilder().mergeKeyValue(paramFrog$KeyValue);
        }

        public KeyValueBuilder toBuilder() {
            return newBuilder(this);
        }

        protected KeyValueBuilder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
            return new KeyValueBuilder(paramBuilderParent, (byte) 0);
        }

        static final class FrogKeyValueParserV2 extends AbstractParser<KeyValue> {
            @Override
            public KeyValue parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new KeyValue(input, extensionRegistry);
            }
        }

        /**
         * Builder for KeyValue. Both key and value are required, so build() throws until setKey and
         * setValue (or a merge) have set both bits.
         */
        public static final class KeyValueBuilder
                extends GeneratedMessage.Builder<KeyValueBuilder>
                implements KeyValueOrBuilder {
            // bit 1: key set, bit 2: value set
            private int bitField;
            /**
             * Held as Object because mergeKeyValue copies the message's key_ field as it is, without
             * converting it.
             */
            private Object key = "";
            private Object value = "";

            public KeyValueBuilder(GeneratedMessage.BuilderParent builderParent, byte marker) {
                this(builderParent);
            }

            public static KeyValueBuilder create() {
                return new KeyValueBuilder();
            }

            private KeyValueBuilder() {
                boolean bl = KeyValue.alwaysUseFieldBuilders;
            }

            private KeyValueBuilder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                boolean bl = KeyValue.alwaysUseFieldBuilders;
            }

            /**
             * Resets both fields to "" and clears both bits, so isInitialized() is false again afterwards.
             */
            private KeyValueBuilder resetBuilder() {
                super.clear();
                this.key = "";
                this.bitField&=-2;
                this.value = "";
                this.bitField&=-3;
                return this;
            }

            /**
             * Goes through a partial message, so a half-filled builder can still be cloned. The has-bits
             * carry over through hasKey and hasValue.
             */
            private KeyValueBuilder cloneBuilder() {
                return new KeyValueBuilder().mergeKeyValue(this.buildPartialMessage());
            }

            @Override
            public final KeyValueBuilder clone() {
                return this.cloneBuilder();
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return Frog.getKeyValueDescriptor();
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return KeyValue.getDefaultInstance();
            }

            @Override
            public final KeyValue build() {
                KeyValue keyValue = this.buildPartialMessage();
                if (keyValue.isInitialized()) return keyValue;
                throw KeyValueBuilder.newUninitializedMessageException(keyValue);
            }

            /**
             * Maps builder bits to message bits one to one. For example, bitField 2 (only value set) gives
             * bitField0_ 2. Unset fields are still copied, so the message holds "" for them.
             */
            private KeyValue buildPartialMessage() {
                int n = 1;
                KeyValue keyValue = new KeyValue(this);
                int n2 = this.bitField;
                if ((n2 & 1) != 1) {
                    n = 0;
                }
                keyValue.key_ = this.key;
                int n3 = n;
                if ((n2 & 2) == 2) {
                    n3 = n | 2;
                }
                keyValue.value_ = this.value;
                keyValue.bitField0_ = n3;
                this.onBuilt();
                return keyValue;
            }

            private KeyValueBuilder mergeFromMessage(Message message) {
                KeyValueBuilder builder = this;
                if (message instanceof KeyValue) {
                    builder = this.mergeKeyValue((KeyValue) message);
                } else {
                    super.mergeFrom(message);
                }
                return builder;
            }

            public final KeyValueBuilder mergeKeyValue(KeyValue keyValue) {
                // The identity check only skips the shared default instance. A distinct empty message
                // still runs, but it changes nothing beyond unknown fields.
                if (keyValue == KeyValue.getDefaultInstance()) return this;
                // Only fields the source has set overwrite this builder; the others keep their current
                // values.
                if (keyValue.hasKey()) {
                    this.bitField|=1;
                    this.key = keyValue.key_;
                    this.onChanged();
                }
                if (keyValue.hasValue()) {
                    this.bitField|=2;
                    this.value = keyValue.value_;
                    this.onChanged();
                }
                this.mergeUnknownFields(keyValue.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if ((this.bitField & 1) != 1) return false;
                if ((this.bitField & 2) != 2) return false;
                return true;
            }

            /**
             * The parse is partial, so missing required fields are not checked here; build() checks them.
             * On a malformed stream, whatever was read before the error is still merged, then the
             * exception is rethrown.
             */
            private KeyValueBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                KeyValue keyValue = null;
                KeyValue parsed;
                try {
                    try {
                        parsed = KeyValue.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        keyValue = (KeyValue) invalidProtocolBufferException.getUnfinishedMessage();
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable throwable) {
                    if (keyValue != null) {
                        this.mergeKeyValue(keyValue);
                    }
                    throw throwable;
                }
                if (parsed != null) {
                    this.mergeKeyValue(parsed);
                }
                return this;
            }

            /**
             * A null key throws, but an empty string is accepted and counts as set.
             */
            public final KeyValueBuilder setKey(String string2) {
                if (string2 == null) {
                    throw new NullPointerException();
                }
                this.bitField|=1;
                this.key = string2;
                this.onChanged();
                return this;
            }

            public final KeyValueBuilder setValue(String string2) {
                if (string2 == null) {
                    throw new NullPointerException();
                }
                this.bitField|=2;
                this.value = string2;
                this.onChanged();
                return this;
            }

            @Override
            public final KeyValueBuilder clear() {
                return this.resetBuilder();
            }

            @Override
            public final Message buildPartial() {
                return this.buildPartialMessage();
            }

            @Override
            public final KeyValueBuilder mergeFrom(Message message) {
                return this.mergeFromMessage(message);
            }

            @Override
            protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return Frog.getKeyValueFieldAccessorTable().ensureFieldAccessorsInitialized(KeyValue.class, KeyValueBuilder.class);
            }

            @Override
            public final KeyValueBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return this.mergeFromStream(codedInputStream, extensionRegistryLite);
            }
        }
    }

    /**
     * Immutable message: fields 1 to 13 are required, and extension (field 14) is a repeated KeyValue.
     * Presence bits run from 1 (userId) to 4096 (imei) in bitField0_.
     */
    public static final class Header extends GeneratedMessage implements HeaderOrBuilder {
        public static final int APPVERSION_FIELD_NUMBER = 5;
        public static final int DEVICEID_FIELD_NUMBER = 3;
        public static final int DEVICE_FIELD_NUMBER = 2;
        public static final int EXTENSION_FIELD_NUMBER = 14;
        public static final int IMEI_FIELD_NUMBER = 13;
        public static final int MANUFACTURER_FIELD_NUMBER = 7;
        public static final int MODEL_FIELD_NUMBER = 6;
        public static final int OPERATOR_FIELD_NUMBER = 8;
        public static final int OSVERSION_FIELD_NUMBER = 4;
        public static final int PHONENUMBER_FIELD_NUMBER = 9;
        public static final int SCREENHEIGHT_FIELD_NUMBER = 12;
        public static final int SCREENSIZE_FIELD_NUMBER = 10;
        public static final int SCREENWIDTH_FIELD_NUMBER = 11;
        public static final int USERID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public static Parser<Header> PARSER = new FrogHeaderParseV2();
        /**
         * The boolean constructor leaves fields unset; the static block below gives the default
         * instance its default values.
         */
        private static final Header defaultInstance = new Header(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        public int bitField0_;
        public long userId_;
        public List<KeyValue> extension_;
        private final UnknownFieldSet unknownFields;
        public int device_;
        public Object deviceId_;
        public Object osVersion_;
        public Object appVersion_;
        public Object model_;
        public Object manufacturer_;
        public Object operator_;
        public Object phoneNumber_;
        public double screenSize_;
        public double screenWidth_;
        public double screenHeight_;
        public Object imei_;

        static {
            defaultInstance.initFields();
        }

        private Header(GeneratedMessage.Builder<?> builder) {
            super(builder);
            // -1 marks both memo caches as not yet computed.
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        private Header(boolean paramBoolean) {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Header getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Header getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Parses until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
         */
        private Header(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            int mutable_bitField0_ = 0;
            int tag;
            UnknownFieldSet.Builder localBuilder;
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            localBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    tag = inputStream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            bitField0_ |= 1;
                            userId_ = inputStream.readInt64();
                            break;
                        case 16:
                            bitField0_ |= 2;
                            device_ = inputStream.readInt32();
                            break;
                        // The string fields use wire type 2: 26 = 3<<3|2, and so on up to 106 =
                        // 13<<3|2. The raw bytes are decoded only on first String access.
                        case 26:
                            bitField0_ |= 4;
                            deviceId_ = inputStream.readBytes();
                            break;
                        case 34:
                            bitField0_ |= 8;
                            osVersion_ = inputStream.readBytes();
                            break;
                        case 42:
                            bitField0_ |= 16;
                            appVersion_ = inputStream.readBytes();
                            break;
                        case 50:
                            bitField0_ |= 32;
                            model_ = inputStream.readBytes();
                            break;
                        case 58:
                            bitField0_ |= 64;
                            manufacturer_ = inputStream.readBytes();
                            break;
                        case 66:
                            bitField0_ |= 128;
                            operator_ = inputStream.readBytes();
                            break;
                        case 74:
                            bitField0_ |= 256;
                            phoneNumber_ = inputStream.readBytes();
                            break;
                        // Doubles use wire type 1 (fixed 64-bit): 81 = 10<<3|1, 89 = 11<<3|1, 97 =
                        // 12<<3|1.
                        case 81:
                            bitField0_ |= 512;
                            screenSize_ = inputStream.readDouble();
                            break;
                        case 89:
                            bitField0_ |= 1024;
                            screenWidth_ = inputStream.readDouble();
                            break;
                        case 97:
                            bitField0_ |= 2048;
                            screenHeight_ = inputStream.readDouble();
                            break;
                        case 106:
                            bitField0_ |= 4096;
                            imei_ = inputStream.readBytes();
                            break;
                        // 114 = 14<<3|2. Bit 8192 lives only in mutable_bitField0_ and records that
                        // the shared empty list was swapped for an ArrayList.
                        case 114:
                            if ((mutable_bitField0_ & 8192) != 8192) {
                                extension_ = new ArrayList();
                                mutable_bitField0_ |= 8192;
                            }
                            extension_.add(inputStream.readMessage(KeyValue.PARSER, extensionRegistryLite));
                            break;
                        default:
                            // Unknown tags are stored for re-serialization. A false result ends this
                            // message.
                            if (!parseUnknownField(inputStream, localBuilder, extensionRegistryLite, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException protoe) {
                // Attaches the partly parsed header to the exception.
                throw protoe.setUnfinishedMessage(this);
            } catch (IOException localIOException) {
                throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so the unfinished message also gets a read-only list and its
                // unknown fields.
                if ((mutable_bitField0_ & 8192) == 8192) {
                    extension_ = Collections.unmodifiableList(extension_);
                }
                unknownFields = localBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Frog.getHeaderDescriptor();
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Frog.getHeaderFieldAccessorTable().ensureFieldAccessorsInitialized(Header.class, HeaderBuilder.class);
        }


        public Parser<Header> getParserForType() {
            return PARSER;
        }

        public boolean hasUserId() {
            return (bitField0_ & 0x1) == 1;
        }

        public long getUserId() {
            return userId_;
        }

        public boolean hasDevice() {
            return (bitField0_ & 0x2) == 2;
        }

        public int getDevice() {
            return device_;
        }

        public boolean hasDeviceId() {
            return (bitField0_ & 0x4) == 4;
        }

        /**
         * Decodes on demand. The String is cached only for valid UTF-8, so malformed bytes are
         * re-decoded on each call and are written back unchanged.
         */
        public String getDeviceId() {
            Object object = deviceId_;
            String str;
            if ((object instanceof String)) {
                str = (String) object;
            } else {
                ByteString byteStr = (ByteString) object;
                str = byteStr.toStringUtf8();
                if (byteStr.isValidUtf8()) {
                    deviceId_ = str;
                }
            }
            return str;
        }

        /**
         * Caches the UTF-8 encoding so that size computation and writeTo do not encode twice.
         */
        public ByteString getDeviceIdBytes() {
            Object object1 = deviceId_;
            ByteString value;
            if ((object1 instanceof String)) {
                value = ByteString.copyFromUtf8((String) object1);
                deviceId_ = value;
            } else {
                value = (ByteString) object1;
            }
            return value;
        }

        public boolean hasOsVersion() {
            return (bitField0_ & 0x8) == 8;
        }

        /**
         * Same lazy decode as getDeviceId: the String is cached only when the bytes are valid UTF-8.
         */
        public String getOsVersion() {
            Object object1 = osVersion_;
            String str;
            if ((object1 instanceof String)) {
                str = (String) object1;
            } else {
                ByteString byteStr = (ByteString) object1;
                str = byteStr.toStringUtf8();
                if (byteStr.isValidUtf8()) {
                    osVersion_ = str;
                }
            }
            return str;
        }

        /**
         * Caches the encoded bytes in place of the String.
         */
        public ByteString getOsVersionBytes() {
            Object object = osVersion_;
            ByteString value;
            if ((object instanceof String)) {
                value = ByteString.copyFromUtf8((String) object);
                osVersion_ = value;
            } else {
                value = (ByteString) object;
            }
            return value;
        }

        public boolean hasAppVersion() {
            return (bitField0_ & 0x10) == 16;
        }

        /**
         * Lazy decode; the String is cached only for valid UTF-8.
         */
        public String getAppVersion() {
            Object object1 = appVersion_;
            String str;
            if ((object1 instanceof String)) {
                str = (String) object1;
            } else {
                ByteString byteStr = (ByteString) object1;
                str = byteStr.toStringUtf8();
                if (byteStr.isValidUtf8()) {
                    appVersion_ = str;
                }
            }
            return str;
        }

        /**
         * Caches the encoded bytes in place of the String.
         */
        public ByteString getAppVersionBytes() {
            Object object = appVersion_;
            ByteString value;
            if ((object instanceof String)) {
                value = ByteString.copyFromUtf8((String) object);
                appVersion_ = value;
            } else {
                value = (ByteString) object;
            }
            return value;
        }

        public boolean hasModel() {
            return (bitField0_ & 0x20) == 32;
        }

        /**
         * Lazy decode; the String is cached only for valid UTF-8.
         */
        public String getModel() {
            Object object1 = model_;
            String str;
            if ((object1 instanceof String)) {
                str = (String) object1;
            } else {
                ByteString byteStr = (ByteString) object1;
                str = byteStr.toStringUtf8();
                if (byteStr.isValidUtf8()) {
                    model_ = str;
                }
            }
            return str;
        }

        /**
         * Caches the encoded bytes in place of the String.
         */
        public ByteString getModelBytes() {
            Object object = model_;
            ByteString value;
            if ((object instanceof String)) {
                value = ByteString.copyFromUtf8((String) object);
                model_ = value;
            } else {
                value = (ByteString) object;
            }
            return value;
        }

        public boolean hasManufacturer() {
            return (bitField0_ & 0x40) == 64;
        }

        /**
         * Lazy decode; the String is cached only for valid UTF-8.
         */
        public String getManufacturer() {
            Object object1 = manufacturer_;
            String str;
            if ((object1 instanceof String)) {
                str = (String) object1;
            } else {
                ByteString byteStr = (ByteString) object1;
                str = byteStr.toStringUtf8();
                if (byteStr.isValidUtf8()) {
                    manufacturer_ = str;
                }
            }
            return str;
        }

        /**
         * Caches the encoded bytes in place of the String.
         */
        public ByteString getManufacturerBytes() {
            Object object = manufacturer_;
            ByteString value;
            if ((object instanceof String)) {
                value = ByteString.copyFromUtf8((String) object);
                manufacturer_ = value;
            } else {
                value = (ByteString) object;
            }
            return value;
        }

        public boolean hasOperator() {
            return (bitField0_ & 0x80) == 128;
        }

        /**
         * Lazy decode; the String is cached only for valid UTF-8.
         */
        public String getOperator() {
            Object object1 = operator_;
            String str;
            if ((object1 instanceof String)) {
                str = (String) object1;
            } else {
                ByteString byteStr = (ByteString) object1;
                str = byteStr.toStringUtf8();
                if (byteStr.isValidUtf8()) {
                    operator_ = str;
                }
            }
            return str;
        }

        /**
         * Caches the encoded bytes in place of the String.
         */
        public ByteString getOperatorBytes() {
            Object object = operator_;
            ByteString value;
            if ((object instanceof String)) {
                value = ByteString.copyFromUtf8((String) object);
                operator_ = value;
            } else {
                value = (ByteString) object;
            }
            return value;
        }

        public boolean hasPhoneNumber() {
            return (bitField0_ & 0x100) == 256;
        }

        /**
         * Lazy decode; the String is cached only for valid UTF-8.
         */
        public String getPhoneNumber() {
            Object object1 = phoneNumber_;
            String str;
            if ((object1 instanceof String)) {
                str = (String) object1;
            } else {
                ByteString byteStr = (ByteString) object1;
                str = byteStr.toStringUtf8();
                if (byteStr.isValidUtf8()) {
                    phoneNumber_ = str;
                }
            }
            return str;
        }

        /**
         * Caches the encoded bytes in place of the String.
         */
        public ByteString getPhoneNumberBytes() {
            Object object = phoneNumber_;
            ByteString value;
            if ((object instanceof String)) {
                value = ByteString.copyFromUtf8((String) object);
                phoneNumber_ = value;
            } else {
                value = (ByteString) object;
            }
            return value;
        }

        /**
         * The doubles have no cached form; only the presence bit tells whether 0.0 was actually sent.
         */
        public boolean hasScreenSize() {
            return (bitField0_ & 0x200) == 512;
        }

        public double getScreenSize() {
            return screenSize_;
        }

        public boolean hasScreenWidth() {
            return (bitField0_ & 0x400) == 1024;
        }

        public double getScreenWidth() {
            return screenWidth_;
        }

        public boolean hasScreenHeight() {
            return (bitField0_ & 0x800) == 2048;
        }

        public double getScreenHeight() {
            return screenHeight_;
        }

        public boolean hasImei() {
            return (bitField0_ & 0x1000) == 4096;
        }

        /**
         * Lazy decode; the String is cached only for valid UTF-8.
         */
        public String getImei() {
            Object object1 = imei_;
            String str;
            if ((object1 instanceof String)) {
                str = (String) object1;
            } else {
                ByteString byteStr = (ByteString) object1;
                str = byteStr.toStringUtf8();
                if (byteStr.isValidUtf8()) {
                    imei_ = str;
                }
            }
            return str;
        }

        /**
         * Caches the encoded bytes in place of the String.
         */
        public ByteString getImeiBytes() {
            Object object = imei_;
            ByteString value;
            if ((object instanceof String)) {
                value = ByteString.copyFromUtf8((String) object);
                imei_ = value;
            } else {
                value = (ByteString) object;
            }
            return value;
        }

        /**
         * The returned list is read-only, whether it is the shared empty list or the parser-wrapped
         * list.
         */
        public List<KeyValue> getExtensionList() {
            return extension_;
        }

        public List<? extends KeyValueOrBuilder> getExtensionOrBuilderList() {
            return extension_;
        }

        public int getExtensionCount() {
            return extension_.size();
        }

        public KeyValue getExtension(int index) {
            return extension_.get(index);
        }

        public KeyValueOrBuilder getExtensionOrBuilder(int index) {
            return extension_.get(index);
        }

        private void initFields() {
            userId_ = 0L;
            device_ = 0;
            deviceId_ = "";
            osVersion_ = "";
            appVersion_ = "";
            model_ = "";
            manufacturer_ = "";
            operator_ = "";
            phoneNumber_ = "";
            screenSize_ = 0.0D;
            screenWidth_ = 0.0D;
            screenHeight_ = 0.0D;
            imei_ = "";
            extension_ = Collections.emptyList();
        }

        /**
         * Cache values are -1 (unknown), 0 (missing a required field) and 1 (complete). All thirteen
         * scalar fields must be present, and each extension KeyValue must itself be complete.
         */
        public final boolean isInitialized() {
            int i = memoizedIsInitialized;
            if (i != -1) {
                return i == 1;
            }

            if (!hasUserId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDevice()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDeviceId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasOsVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAppVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasModel()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasManufacturer()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasOperator()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasPhoneNumber()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasScreenSize()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasScreenWidth()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasScreenHeight()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasImei()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Reuses i as the loop index; the cached value it held was -1 and is no longer needed.
            for (i = 0; i < getExtensionCount(); ++i) {
                if (!getExtension(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream paramCodedOutputStream)
                throws IOException {
            // Fills the size memo before writing.
            getSerializedSize();
            // Fields are written in field-number order, and only when their presence bit is set.
            if ((bitField0_ & 0x1) == 1) {
                paramCodedOutputStream.writeInt64(1, userId_);
            }
            if ((bitField0_ & 0x2) == 2) {
                paramCodedOutputStream.writeInt32(2, device_);
            }
            if ((bitField0_ & 0x4) == 4) {
                paramCodedOutputStream.writeBytes(3, getDeviceIdBytes());
            }
            if ((bitField0_ & 0x8) == 8) {
                paramCodedOutputStream.writeBytes(4, getOsVersionBytes());
            }
            if ((bitField0_ & 0x10) == 16) {
                paramCodedOutputStream.writeBytes(5, getAppVersionBytes());
            }
            if ((bitField0_ & 0x20) == 32) {
                paramCodedOutputStream.writeBytes(6, getModelBytes());
            }
            if ((bitField0_ & 0x40) == 64) {
                paramCodedOutputStream.writeBytes(7, getManufacturerBytes());
            }
            if ((bitField0_ & 0x80) == 128) {
                paramCodedOutputStream.writeBytes(8, getOperatorBytes());
            }
            if ((bitField0_ & 0x100) == 256) {
                paramCodedOutputStream.writeBytes(9, getPhoneNumberBytes());
            }
            if ((bitField0_ & 0x200) == 512) {
                paramCodedOutputStream.writeDouble(10, screenSize_);
            }
            if ((bitField0_ & 0x400) == 1024) {
                paramCodedOutputStream.writeDouble(11, screenWidth_);
            }
            if ((bitField0_ & 0x800) == 2048) {
                paramCodedOutputStream.writeDouble(12, screenHeight_);
            }
            if ((bitField0_ & 0x1000) == 4096) {
                paramCodedOutputStream.writeBytes(13, getImeiBytes());
            }

            // Each extension element is written as a separate field-14 record, in list order.
            for (int i = 0; i < extension_.size(); ++i) {
                paramCodedOutputStream.writeMessage(14, extension_.get(i));
            }


            // Unknown fields are written last, so data this class does not know survives a round trip.
            getUnknownFields().writeTo(paramCodedOutputStream);
        }

        /**
         * Example: a header holding only screenSize adds 1 tag byte plus 8 fixed bytes = 9. A deviceId
         * of "ab" adds 1 + 1 + 2 = 4.
         */
        public int getSerializedSize() {
            int k;
            int i = memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            i = 0;
            if ((bitField0_ & 0x1) == 1) {
                i += CodedOutputStream.computeInt64Size(1, userId_);
            }
            if ((bitField0_ & 0x2) == 2) {
                i += CodedOutputStream.computeInt32Size(2, device_);
            }
            if ((bitField0_ & 0x4) == 4) {
                i += CodedOutputStream.computeBytesSize(3, getDeviceIdBytes());
            }
            if ((bitField0_ & 0x8) == 8) {
                i += CodedOutputStream.computeBytesSize(4, getOsVersionBytes());
            }
            if ((bitField0_ & 0x10) == 16) {
                i += CodedOutputStream.computeBytesSize(5, getAppVersionBytes());
            }
            if ((bitField0_ & 0x20) == 32) {
                i += CodedOutputStream.computeBytesSize(6, getModelBytes());
            }
            if ((bitField0_ & 0x40) == 64) {
                i += CodedOutputStream.computeBytesSize(7, getManufacturerBytes());
            }
            if ((bitField0_ & 0x80) == 128) {
                i += CodedOutputStream.computeBytesSize(8, getOperatorBytes());
            }
            if ((bitField0_ & 0x100) == 256) {
                i += CodedOutputStream.computeBytesSize(9, getPhoneNumberBytes());
            }
            if ((bitField0_ & 0x200) == 512) {
                i += CodedOutputStream.computeDoubleSize(10, screenSize_);
            }
            if ((bitField0_ & 0x400) == 1024) {
                i += CodedOutputStream.computeDoubleSize(11, screenWidth_);
            }
            if ((bitField0_ & 0x800) == 2048) {
                i += CodedOutputStream.computeDoubleSize(12, screenHeight_);
            }
            if ((bitField0_ & 0x1000) == 4096) {
                i += CodedOutputStream.computeBytesSize(13, getImeiBytes());
            }
            for (k = 0; k < extension_.size(); ++k) {
                i += CodedOutputStream.computeMessageSize(14, extension_.get(k));
            }

            // Unknown fields count toward the total, matching what writeTo emits.
            k = i + getUnknownFields().getSerializedSize();
            memoizedSerializedSize = k;
            return k;
        }

        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Header parseFrom(ByteString paramByteString)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramByteString);
        }

        public static Header parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
        }

        public static Header parseFrom(byte[] paramArrayOfByte)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramArrayOfByte);
        }

        public static Header parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
        }

        public static Header parseFrom(InputStream paramInputStream)
                throws IOException {
            return PARSER.parseFrom(paramInputStream);
        }

        public static Header parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
        }

        public static Header parseDelimitedFrom(InputStream paramInputStream)
                throws IOException {
            return PARSER.parseDelimitedFrom(paramInputStream);
        }

        public static Header parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
        }

        public static Header parseFrom(CodedInputStream paramCodedInputStream)
                throws IOException {
            return PARSER.parseFrom(paramCodedInputStream);
        }

        public static Header parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
        }

        public static HeaderBuilder newBuilder() {
            return HeaderBuilder.create();
        }

        public HeaderBuilder newBuilderForType() {
            return newBuilder();
        }

        public static HeaderBuilder newBuilder(Header paramFrog$Header) {
            // Starts from an empty builder and merges in every set field of the given header.
            return newBuilder().mergeHeader(paramFrog$Header);
        }

        public HeaderBuilder toBuilder() {
            return newBuilder(this);
        }

        protected HeaderBuilder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
            return new HeaderBuilder(paramBuilderParent, (byte) 0);
        }

        static final class FrogHeaderParseV2 extends AbstractParser<Header> {
            @Override
            public Header parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Header(input, extensionRegistry);
            }
        }

        /**
         * Builder for Frog.Header. Bits 0x0001 to 0x1000 of bitField0_ mark the thirteen scalar fields as
         * set, so a fully set header has the low bits 0x1FFF. Bit 0x2000 means keyValues_ is a private
         * mutable copy.
         */
        public static final class HeaderBuilder extends GeneratedMessage.Builder<HeaderBuilder>
                implements HeaderOrBuilder {
            public int bitField0_;

            private long userId_;

            private int device_;

            public Object deviceId_ = "";

            public Object osVersion_ = "";

            public Object appVersion_ = "";

            public Object model_ = "";

            public Object manufacturer_ = "";

            public Object operator_ = "";

            public Object phoneNumber_ = "";

            private double screenSize_;

            private double screenWidth_;

            private double screenHeight_;

            public Object imei_ = "";

            public List<Frog.KeyValue> keyValues_ =
                    Collections.emptyList();

            /**
             * When non-null this holds the key values and keyValues_ is null, so every list access must
             * check this first.
             */
            public RepeatedFieldBuilder<Frog.KeyValue, KeyValueBuilder, KeyValueOrBuilder> keyValuesBuilder_;

            // The byte parameter only sets this constructor apart from the private one.
            public HeaderBuilder(GeneratedMessage.BuilderParent parent, byte ignored) {
                this(parent);
            }

            public static HeaderBuilder create() {
                return new HeaderBuilder();
            }

            private HeaderBuilder() {
                maybeForceBuilderInitialization();
            }

            private HeaderBuilder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (Frog.Header.alwaysUseFieldBuilders) {
                    getKeyValuesFieldBuilder();
                }
            }

            /**
             * Resets every field and its presence bit. An existing field builder is emptied, not dropped.
             */
            @Override
            public HeaderBuilder clear() {
                super.clear();
                userId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                device_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                deviceId_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                osVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                appVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                model_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                manufacturer_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                operator_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                phoneNumber_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                screenSize_ = 0D;
                bitField0_ = (bitField0_ & ~0x00000200);
                screenWidth_ = 0D;
                bitField0_ = (bitField0_ & ~0x00000400);
                screenHeight_ = 0D;
                bitField0_ = (bitField0_ & ~0x00000800);
                imei_ = "";
                bitField0_ = (bitField0_ & ~0x00001000);
                if (keyValuesBuilder_ == null) {
                    keyValues_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00002000);
                } else {
                    keyValuesBuilder_.clear();
                }
                return this;
            }

            /**
             * Goes through buildPartial, so cloning works even when required fields are missing.
             */
            @Override
            public HeaderBuilder clone() {
                return create().mergeHeader(buildPartial());
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return Frog.getHeaderFieldAccessorTable().ensureFieldAccessorsInitialized(Frog.Header.class, HeaderBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Frog.getHeaderDescriptor();
            }

            @Override
            public Frog.Header getDefaultInstanceForType() {
                return Frog.Header.getDefaultInstance();
            }

            @Override
            public Frog.Header build() {
                Frog.Header result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Every value is copied, but only presence bits that were set carry over to the message. The
             * key values go into the message's extension_ field without copying.
             */
            @Override
            public Frog.Header buildPartial() {
                Frog.Header result = new Frog.Header(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.userId_ = userId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.device_ = device_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.deviceId_ = deviceId_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.osVersion_ = osVersion_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.appVersion_ = appVersion_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.model_ = model_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.manufacturer_ = manufacturer_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.operator_ = operator_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.phoneNumber_ = phoneNumber_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.screenSize_ = screenSize_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.screenWidth_ = screenWidth_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.screenHeight_ = screenHeight_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.imei_ = imei_;
                if (keyValuesBuilder_ == null) {
                    // Freezing the list and clearing bit 0x2000 lets the message share it. A later change
                    // in this builder copies it first and leaves the built header untouched.
                    if (((bitField0_ & 0x00002000) == 0x00002000)) {
                        keyValues_ = Collections.unmodifiableList(keyValues_);
                        bitField0_ = (bitField0_ & ~0x00002000);
                    }
                    result.extension_ = keyValues_;
                } else {
                    result.extension_ = keyValuesBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public HeaderBuilder mergeFrom(Message other) {
                if (other instanceof Frog.Header) {
                    return mergeHeader((Frog.Header) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public HeaderBuilder mergeHeader(Frog.Header other) {
                // Identity check: merging the default instance changes nothing.
                if (other == Frog.Header.getDefaultInstance()) return this;
                if (other.hasUserId()) {
                    setUserId(other.getUserId());
                }
                if (other.hasDevice()) {
                    setDevice(other.getDevice());
                }
                // String fields take the other message's stored object as is, without a setter, and set
                // their presence bit by hand.
                if (other.hasDeviceId()) {
                    bitField0_ |= 0x00000004;
                    deviceId_ = other.deviceId_;
                    onChanged();
                }
                if (other.hasOsVersion()) {
                    bitField0_ |= 0x00000008;
                    osVersion_ = other.osVersion_;
                    onChanged();
                }
                if (other.hasAppVersion()) {
                    bitField0_ |= 0x00000010;
                    appVersion_ = other.appVersion_;
                    onChanged();
                }
                if (other.hasModel()) {
                    bitField0_ |= 0x00000020;
                    model_ = other.model_;
                    onChanged();
                }
                if (other.hasManufacturer()) {
                    bitField0_ |= 0x00000040;
                    manufacturer_ = other.manufacturer_;
                    onChanged();
                }
                if (other.hasOperator()) {
                    bitField0_ |= 0x00000080;
                    operator_ = other.operator_;
                    onChanged();
                }
                if (other.hasPhoneNumber()) {
                    bitField0_ |= 0x00000100;
                    phoneNumber_ = other.phoneNumber_;
                    onChanged();
                }
                if (other.hasScreenSize()) {
                    setScreenSize(other.getScreenSize());
                }
                if (other.hasScreenWidth()) {
                    setScreenWidth(other.getScreenWidth());
                }
                if (other.hasScreenHeight()) {
                    setScreenHeight(other.getScreenHeight());
                }
                if (other.hasImei()) {
                    bitField0_ |= 0x00001000;
                    imei_ = other.imei_;
                    onChanged();
                }
                // The other header keeps its key values in extension_.
                if (keyValuesBuilder_ == null) {
                    if (!other.extension_.isEmpty()) {
                        // An empty list here adopts the other list without copying. The ownership bit is
                        // cleared so a later add copies first.
                        if (keyValues_.isEmpty()) {
                            keyValues_ = other.extension_;
                            bitField0_ = (bitField0_ & ~0x00002000);
                        } else {
                            ensureKeyValuesMutable();
                            keyValues_.addAll(other.extension_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.extension_.isEmpty()) {
                        // An empty field builder is discarded to adopt the other list, and a new one is
                        // made only if alwaysUseFieldBuilders demands it.
                        if (keyValuesBuilder_.isEmpty()) {
                            keyValuesBuilder_.dispose();
                            keyValuesBuilder_ = null;
                            keyValues_ = other.extension_;
                            bitField0_ = (bitField0_ & ~0x00002000);
                            keyValuesBuilder_ =
                                    Frog.Header.alwaysUseFieldBuilders ?
                                            getKeyValuesFieldBuilder() : null;
                        } else {
                            keyValuesBuilder_.addAllMessages(other.extension_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * All thirteen scalar fields are required, including the strings and the three screen values.
             * Every key value must also be initialized.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0_ & 0x00000001) != 0x00000001) {
                    return false;
                }
                if ((bitField0_ & 0x00000002) != 0x00000002) {
                    return false;
                }
                if ((bitField0_ & 0x00000004) != 0x00000004) {
                    return false;
                }
                if ((bitField0_ & 0x00000008) != 0x00000008) {
                    return false;
                }
                if ((bitField0_ & 0x00000010) != 0x00000010) {
                    return false;
                }
                if ((bitField0_ & 0x00000020) != 0x00000020) {
                    return false;
                }
                if ((bitField0_ & 0x00000040) != 0x00000040) {
                    return false;
                }
                if ((bitField0_ & 0x00000080) != 0x00000080) {
                    return false;
                }
                if ((bitField0_ & 0x00000100) != 0x00000100) {
                    return false;
                }
                if ((bitField0_ & 0x00000200) != 0x00000200) {
                    return false;
                }
                if ((bitField0_ & 0x00000400) != 0x00000400) {
                    return false;
                }
                if ((bitField0_ & 0x00000800) != 0x00000800) {
                    return false;
                }
                if ((bitField0_ & 0x00001000) != 0x00001000) {
                    return false;
                }
                for (int i = 0; i < (keyValuesBuilder_ == null ? keyValues_.size() : keyValuesBuilder_.getCount()); i++) {
                    Frog.KeyValue keyValue = keyValuesBuilder_ == null ? keyValues_.get(i) : keyValuesBuilder_.getMessage(i);
                    if (!keyValue.isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * If parsing fails, whatever was read is merged in finally and the exception is then rethrown.
             * The builder is left holding that partial header.
             */
            @Override
            public HeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Frog.Header parsedMessage = null;
                try {
                    parsedMessage = Frog.Header.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Frog.Header) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeHeader(parsedMessage);
                    }
                }
                return this;
            }

            public HeaderBuilder setUserId(long value) {
                bitField0_ |= 0x00000001;
                userId_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setDevice(int value) {
                bitField0_ |= 0x00000002;
                device_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setDeviceId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                deviceId_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setOsVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                osVersion_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setAppVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                appVersion_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setModel(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                model_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setManufacturer(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                manufacturer_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setOperator(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                operator_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setPhoneNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                phoneNumber_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setScreenSize(double value) {
                bitField0_ |= 0x00000200;
                screenSize_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setScreenWidth(double value) {
                bitField0_ |= 0x00000400;
                screenWidth_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setScreenHeight(double value) {
                bitField0_ |= 0x00000800;
                screenHeight_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder setImei(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00001000;
                imei_ = value;
                onChanged();
                return this;
            }

            public HeaderBuilder addExtension(Frog.KeyValue value) {
                if (keyValuesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureKeyValuesMutable();
                    keyValues_.add(value);
                    onChanged();
                } else {
                    keyValuesBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Copy-on-write: the list may be shared with a built message or unmodifiable until this copies
             * it and sets bit 0x2000.
             */
            public void ensureKeyValuesMutable() {
                if (!((bitField0_ & 0x00002000) == 0x00002000)) {
                    keyValues_ = new ArrayList<Frog.KeyValue>(keyValues_);
                    bitField0_ |= 0x00002000;
                }
            }

            /**
             * Hands the list and its ownership flag to the new field builder, then nulls keyValues_ so
             * only the builder is used from then on.
             */
            private RepeatedFieldBuilder<Frog.KeyValue, KeyValueBuilder, KeyValueOrBuilder> getKeyValuesFieldBuilder() {
                if (keyValuesBuilder_ == null) {
                    keyValuesBuilder_ = new RepeatedFieldBuilder<>(
                            keyValues_,
                            ((bitField0_ & 0x00002000) == 0x00002000),
                            getParentForChildren(),
                            isClean());
                    keyValues_ = null;
                }
                return keyValuesBuilder_;
            }
        }
    }

    /**
     * Immutable message: productId, timestamp, seqId, url and net are required, and keyValues is
     * repeated. Presence is tracked by bits 1, 2, 4, 8 and 16 of bitField0_, not by comparing values
     * with their defaults.
     */
    public static final class Entry extends GeneratedMessage implements EntryOrBuilder {
        public static final int KEYVALUES_FIELD_NUMBER = 6;
        public static final int NET_FIELD_NUMBER = 5;
        public static final int PRODUCTID_FIELD_NUMBER = 1;
        public static final int SEQID_FIELD_NUMBER = 3;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        public static final int URL_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        public static Parser<Entry> PARSER = new FrogEntryParserV2();
        /**
         * The boolean constructor leaves fields unset; the static block below gives the default
         * instance its default values.
         */
        private static final Entry defaultInstance = new Entry(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        public int bitField0_;
        public int productId_;
        public List<KeyValue> keyValues_;
        private final UnknownFieldSet unknownFields;
        public long timestamp_;
        public long seqId_;
        public Object url_;
        public int net_;

        static {
            defaultInstance.initFields();
        }

        private Entry(GeneratedMessage.Builder<?> builder) {
            super(builder);
            // -1 means "not yet computed" for both memo caches; a built message never changes, so each
            // is computed at most once.
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        private Entry(boolean paramBoolean) {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Entry getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Entry getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Parses until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
         */
        private Entry(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (done == false) {
                    int tag = inputStream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A tag is the field number shifted left by 3, plus the wire type. For
                        // example, 8 = 1<<3|0 (varint) and 34 = 4<<3|2 (length-delimited).
                        case 8:
                            bitField0_ |= 1;
                            productId_ = inputStream.readInt32();
                            break;
                        case 16:
                            bitField0_ |= 2;
                            timestamp_ = inputStream.readInt64();
                            break;
                        case 24:
                            bitField0_ |= 4;
                            seqId_ = inputStream.readInt64();
                            break;
                        case 34:
                            bitField0_ |= 8;
                            // Raw bytes are kept here; they are decoded to a String only when getUrl
                            // is called.
                            url_ = inputStream.readBytes();
                            break;
                        case 40:
                            bitField0_ |= 16;
                            net_ = inputStream.readInt32();
                            break;
                        case 50:
                            // initFields left the shared immutable empty list in place, so the first
                            // element needs a fresh ArrayList. Bit 32 records that the swap was done.
                            if ((mutable_bitField0_ & 32) != 32) {
                                keyValues_ = new ArrayList();
                                mutable_bitField0_ |= 32;
                            }

                            keyValues_.add(inputStream.readMessage(KeyValue.PARSER, extensionRegistryLite));
                            break;
                        default:
                            // Unknown tags are kept so that re-serializing preserves them. A false
                            // result ends this message.
                            if (!parseUnknownField(inputStream, localBuilder, extensionRegistryLite, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException protoe) {
                // Attaches the partly parsed message so callers can inspect what was read before the
                // failure.
                throw protoe.setUnfinishedMessage(this);
            } catch (IOException localIOException) {
                throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so even an unfinished message exposes a read-only list and its
                // collected unknown fields.
                if ((mutable_bitField0_ & 32) == 32) {
                    keyValues_ = Collections.unmodifiableList(keyValues_);
                }

                unknownFields = localBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Frog.getEntryDescriptor();
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Frog.getEntryFieldAccessorTable().ensureFieldAccessorsInitialized(Entry.class, EntryBuilder.class);
        }


        public Parser<Entry> getParserForType() {
            return PARSER;
        }

        public boolean hasProductId() {
            return (bitField0_ & 1) == 1;
        }

        public int getProductId() {
            return productId_;
        }

        public boolean hasTimestamp() {
            return (bitField0_ & 2) == 2;
        }

        public long getTimestamp() {
            return timestamp_;
        }

        public boolean hasSeqId() {
            return (bitField0_ & 4) == 4;
        }

        public long getSeqId() {
            return seqId_;
        }

        public boolean hasUrl() {
            return (bitField0_ & 8) == 8;
        }

        /**
         * Decodes on demand. The String is cached only when the bytes are valid UTF-8, so invalid
         * bytes still go back out unchanged through getUrlBytes.
         */
        public String getUrl() {
            Object localObject1 = url_;
            String str;
            if ((localObject1 instanceof String)) {
                str = (String) localObject1;
            } else {
                ByteString bs = (ByteString) localObject1;
                str = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    url_ = str;
                }
            }
            return str;
        }

        /**
         * Caches the UTF-8 encoding so that repeated size and write calls do not re-encode the String.
         */
        public ByteString getUrlBytes() {
            Object object = url_;
            ByteString byteStr;
            if ((object instanceof String)) {
                byteStr = ByteString.copyFromUtf8((String) object);
                url_ = byteStr;
            } else {
                byteStr = (ByteString) object;
            }
            return byteStr;
        }

        public boolean hasNet() {
            return (bitField0_ & 16) == 16;
        }

        public int getNet() {
            return net_;
        }

        /**
         * The returned list is read-only, whether it is the shared empty list or the wrapped list
         * built by the parser.
         */
        public List<KeyValue> getKeyValuesList() {
            return keyValues_;
        }

        public List<? extends KeyValueOrBuilder> getKeyValuesOrBuilderList() {
            return keyValues_;
        }

        public int getKeyValuesCount() {
            return keyValues_.size();
        }

        public KeyValue getKeyValues(int index) {
            return keyValues_.get(index);
        }

        public KeyValueOrBuilder getKeyValuesOrBuilder(int index) {
            return keyValues_.get(index);
        }

        private void initFields() {
            productId_ = 0;
            timestamp_ = 0L;
            seqId_ = 0L;
            url_ = "";
            net_ = 0;
            keyValues_ = Collections.emptyList();
        }

        /**
         * Cache values are -1 (unknown), 0 (missing a required field) and 1 (complete). Each nested
         * KeyValue must also be complete.
         */
        public final boolean isInitialized() {
            byte b = memoizedIsInitialized;
            if (b != -1) {
                return b == 1;
            } else if (!hasProductId()) {
                memoizedIsInitialized = 0;
                return false;
            } else if (!hasTimestamp()) {
                memoizedIsInitialized = 0;
                return false;
            } else if (!hasSeqId()) {
                memoizedIsInitialized = 0;
                return false;
            } else if (!hasUrl()) {
                memoizedIsInitialized = 0;
                return false;
            } else if (!hasNet()) {
                memoizedIsInitialized = 0;
                return false;
            } else {
                for (int i = 0; i < getKeyValuesCount(); ++i) {
                    if (!getKeyValues(i).isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream paramCodedOutputStream)
                throws IOException {
            // Fills the size memo before anything is written.
            getSerializedSize();
            // Only fields whose presence bit is set are written. An unset field is left out entirely,
            // not written as 0.
            if ((bitField0_ & 1) == 1) {
                paramCodedOutputStream.writeInt32(1, productId_);
            }
            if ((bitField0_ & 0x2) == 2) {
                paramCodedOutputStream.writeInt64(2, timestamp_);
            }
            if ((bitField0_ & 0x4) == 4) {
                paramCodedOutputStream.writeInt64(3, seqId_);
            }
            if ((bitField0_ & 0x8) == 8) {
                paramCodedOutputStream.writeBytes(4, getUrlBytes());
            }
            if ((bitField0_ & 0x10) == 16) {
                paramCodedOutputStream.writeInt32(5, net_);
            }
            // Each element is written as its own field-6 record, in list order. An empty list writes
            // nothing.
            for (int i = 0; i < keyValues_.size(); ++i) {
                paramCodedOutputStream.writeMessage(6, keyValues_.get(i));
            }
            // Unknown fields go last, so fields this class does not know survive a round trip.
            getUnknownFields().writeTo(paramCodedOutputStream);
        }

        /**
         * Example: with only productId = 5 set, the size is 1 tag byte plus 1 varint byte = 2.
         */
        public int getSerializedSize() {
            int k = memoizedSerializedSize;
            if (k != -1) {
                return k;
            }
            int i = 0;
            if ((bitField0_ & 0x1) == 1) {
                i += CodedOutputStream.computeInt32Size(1, productId_);
            }
            if ((bitField0_ & 0x2) == 2) {
                i += CodedOutputStream.computeInt64Size(2, timestamp_);
            }
            if ((bitField0_ & 0x4) == 4) {
                i += CodedOutputStream.computeInt64Size(3, seqId_);
            }
            if ((bitField0_ & 0x8) == 8) {
                i += CodedOutputStream.computeBytesSize(4, getUrlBytes());
            }
            if ((bitField0_ & 0x10) == 16) {
                i += CodedOutputStream.computeInt32Size(5, net_);
            }
            for (int j = 0; j < keyValues_.size(); ++j) {
                i += CodedOutputStream.computeMessageSize(6, keyValues_.get(j));
            }
            memoizedSerializedSize = (i + getUnknownFields().getSerializedSize());
            return memoizedSerializedSize;
        }

        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Entry parseFrom(ByteString paramByteString)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramByteString);
        }

        public static Entry parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
        }

        public static Entry parseFrom(byte[] paramArrayOfByte)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramArrayOfByte);
        }

        public static Entry parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
        }

        public static Entry parseFrom(InputStream paramInputStream)
                throws IOException {
            return PARSER.parseFrom(paramInputStream);
        }

        public static Entry parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
        }

        public static Entry parseDelimitedFrom(InputStream paramInputStream)
                throws IOException {
            return PARSER.parseDelimitedFrom(paramInputStream);
        }

        public static Entry parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
        }

        public static Entry parseFrom(CodedInputStream paramCodedInputStream)
                throws IOException {
            return PARSER.parseFrom(paramCodedInputStream);
        }

        public static Entry parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
        }

        public static EntryBuilder newBuilder() {
            return EntryBuilder.create();
        }

        public EntryBuilder newBuilderForType() {
            return newBuilder();
        }

        public static EntryBuilder newBuilder(Entry paramFrog$Entry) {
            // Starts from an empty builder and merges in every set field of the given message.
            return newBuilder().mergeEntry(paramFrog$Entry);
        }

        public EntryBuilder toBuilder() {
            return newBuilder(this);
        }

        protected EntryBuilder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
            return new EntryBuilder(paramBuilderParent, (byte) 0);
        }

        static final class FrogEntryParserV2 extends AbstractParser<Entry> {
            @Override
            public Entry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Entry(input, extensionRegistry);
            }
        }

        /**
         * Builder for Frog.Entry. Bits 0x01 to 0x10 of bitField0_ record which of the five scalar fields
         * were set, and bit 0x20 records whether keyValues_ is a private mutable copy owned by this
         * builder.
         */
        public static final class EntryBuilder extends GeneratedMessage.Builder<EntryBuilder>
                implements EntryOrBuilder {
            public int bitField0_;

            private int productId_;

            private long timestamp_;

            private long seqId_;

            public Object url_ = "";

            private int net_;

            public List<Frog.KeyValue> keyValues_ =
                    Collections.emptyList();

            /**
             * Once this is non-null it holds the key values and keyValues_ is null, so every list access
             * must check this first.
             */
            public RepeatedFieldBuilder<Frog.KeyValue, KeyValueBuilder, KeyValueOrBuilder> keyValuesBuilder_;

            // The byte parameter only sets this constructor apart from the private one.
            public EntryBuilder(GeneratedMessage.BuilderParent parent, byte ignored) {
                this(parent);
            }

            public static EntryBuilder create() {
                return new EntryBuilder();
            }

            private EntryBuilder() {
                maybeForceBuilderInitialization();
            }

            private EntryBuilder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (Frog.Entry.alwaysUseFieldBuilders) {
                    getKeyValuesFieldBuilder();
                }
            }

            /**
             * Resets every field and its presence bit. If a field builder already exists it is emptied
             * rather than dropped.
             */
            @Override
            public EntryBuilder clear() {
                super.clear();
                productId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                seqId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                url_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                net_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                if (keyValuesBuilder_ == null) {
                    keyValues_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    keyValuesBuilder_.clear();
                }
                return this;
            }

            /**
             * Goes through buildPartial, so a copy is made even when required fields are missing.
             */
            @Override
            public EntryBuilder clone() {
                return create().mergeEntry(buildPartial());
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return Frog.getEntryFieldAccessorTable().ensureFieldAccessorsInitialized(Frog.Entry.class, EntryBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Frog.getEntryDescriptor();
            }

            @Override
            public Frog.Entry getDefaultInstanceForType() {
                return Frog.Entry.getDefaultInstance();
            }

            @Override
            public Frog.Entry build() {
                Frog.Entry result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are always copied, but a presence bit is carried over only when it was set here. The
             * key value list is handed to the message without copying.
             */
            @Override
            public Frog.Entry buildPartial() {
                Frog.Entry result = new Frog.Entry(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.productId_ = productId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.seqId_ = seqId_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.url_ = url_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.net_ = net_;
                if (keyValuesBuilder_ == null) {
                    // Freezing the list and dropping the ownership bit lets the message share it. The next
                    // change in this builder then copies it first instead of altering the built message.
                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                        keyValues_ = Collections.unmodifiableList(keyValues_);
                        bitField0_ = (bitField0_ & ~0x00000020);
                    }
                    result.keyValues_ = keyValues_;
                } else {
                    result.keyValues_ = keyValuesBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public EntryBuilder mergeFrom(Message other) {
                if (other instanceof Frog.Entry) {
                    return mergeEntry((Frog.Entry) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public EntryBuilder mergeEntry(Frog.Entry other) {
                // Identity check: merging the default instance changes nothing.
                if (other == Frog.Entry.getDefaultInstance()) return this;
                if (other.hasProductId()) {
                    setProductId(other.getProductId());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasSeqId()) {
                    setSeqId(other.getSeqId());
                }
                // The stored object is taken as is, without going through a setter.
                if (other.hasUrl()) {
                    bitField0_ |= 0x00000008;
                    url_ = other.url_;
                    onChanged();
                }
                if (other.hasNet()) {
                    setNet(other.getNet());
                }
                if (keyValuesBuilder_ == null) {
                    if (!other.keyValues_.isEmpty()) {
                        // An empty list here adopts the other list without copying. The ownership bit is
                        // cleared so any later add copies first.
                        if (keyValues_.isEmpty()) {
                            keyValues_ = other.keyValues_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                        } else {
                            ensureKeyValuesMutable();
                            keyValues_.addAll(other.keyValues_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.keyValues_.isEmpty()) {
                        // An empty field builder is discarded so the other list can be adopted. A new one
                        // is made only when alwaysUseFieldBuilders forces it.
                        if (keyValuesBuilder_.isEmpty()) {
                            keyValuesBuilder_.dispose();
                            keyValuesBuilder_ = null;
                            keyValues_ = other.keyValues_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                            keyValuesBuilder_ =
                                    Frog.Entry.alwaysUseFieldBuilders ?
                                            getKeyValuesFieldBuilder() : null;
                        } else {
                            keyValuesBuilder_.addAllMessages(other.keyValues_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * All five scalar fields are required, and every key value must itself be initialized.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0_ & 0x00000001) != 0x00000001) {

                    return false;
                }
                if ((bitField0_ & 0x00000002) != 0x00000002) {

                    return false;
                }
                if ((bitField0_ & 0x00000004) != 0x00000004) {

                    return false;
                }
                if ((bitField0_ & 0x00000008) != 0x00000008) {

                    return false;
                }
                if ((bitField0_ & 0x00000010) != 0x00000010) {

                    return false;
                }
                for (int i = 0; i < (keyValuesBuilder_ == null ? keyValues_.size() : keyValuesBuilder_.getCount()); i++) {
                    Frog.KeyValue keyValue = keyValuesBuilder_ == null ? keyValues_.get(i) : keyValuesBuilder_.getMessage(i);
                    if (!keyValue.isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            @Override
            public EntryBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Frog.Entry parsedMessage = null;
                try {
                    parsedMessage = Frog.Entry.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Frog.Entry) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeEntry(parsedMessage);
                    }
                }
                return this;
            }

            public EntryBuilder setProductId(int value) {
                bitField0_ |= 0x00000001;
                productId_ = value;
                onChanged();
                return this;
            }

            public EntryBuilder setTimestamp(long value) {
                bitField0_ |= 0x00000002;
                timestamp_ = value;
                onChanged();
                return this;
            }

            public EntryBuilder setSeqId(long value) {
                bitField0_ |= 0x00000004;
                seqId_ = value;
                onChanged();
                return this;
            }


            public EntryBuilder setUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                url_ = value;
                onChanged();
                return this;
            }

            public EntryBuilder setNet(int value) {
                bitField0_ |= 0x00000010;
                net_ = value;
                onChanged();
                return this;
            }

            public EntryBuilder addKeyValues(Frog.KeyValue value) {
                if (keyValuesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureKeyValuesMutable();
                    keyValues_.add(value);
                    onChanged();
                } else {
                    keyValuesBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Copy-on-write: keyValues_ may be shared or unmodifiable until this copies it and sets bit
             * 0x20.
             */
            public void ensureKeyValuesMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    keyValues_ = new ArrayList<Frog.KeyValue>(keyValues_);
                    bitField0_ |= 0x00000020;
                }
            }

            /**
             * Passes the list and its ownership flag to the field builder, which then owns it. keyValues_
             * is nulled so no stale list is read.
             */
            private RepeatedFieldBuilder<Frog.KeyValue, KeyValueBuilder, KeyValueOrBuilder> getKeyValuesFieldBuilder() {
                if (keyValuesBuilder_ == null) {
                    keyValuesBuilder_ = new RepeatedFieldBuilder<>(
                            keyValues_,
                            ((bitField0_ & 0x00000020) == 0x00000020),
                            getParentForChildren(),
                            isClean());
                    keyValues_ = null;
                }
                return keyValuesBuilder_;
            }
        }
    }

    /**
     * Top-level message: one required Header (field 1) and a repeated Entry list (field 2). Bit 1 of
     * bitField0_ records whether head was set.
     */
    public static final class PostData extends GeneratedMessage implements PostDataOrBuilder {
        public static final int ENTRIES_FIELD_NUMBER = 2;
        public static final int HEAD_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        public static Parser<PostData> PARSER = new FrogPostDataParserV2();
        /**
         * The boolean constructor leaves fields unset; the static block below assigns the defaults.
         */
        private static final PostData defaultInstance = new PostData(true);
        /**
         * These memo fields are set at declaration, so every constructor starts them at -1, meaning
         * not yet computed.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        public Header head_;
        public int bitField0_;
        public List<Entry> entries_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private PostData(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        private PostData(boolean paramBoolean) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static PostData getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public PostData getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Parses until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
         */
        private PostData(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (done == false) {
                    int tag = inputStream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 = 1<<3|2. If field 1 appears more than once, the later header is merged
                        // into the earlier one instead of replacing it.
                        case 10:
                            HeaderBuilder localHeaderBuilder = null;
                            if ((bitField0_ & 0x1) == 1) {
                                //    transform header instance back to builder.
                                localHeaderBuilder = head_.toBuilder();
                            }
                            head_ = inputStream.readMessage(Header.PARSER, extensionRegistryLite);

                            // buildPartial is used because the merged header may still lack required
                            // fields; completeness is checked later by isInitialized.
                            if (localHeaderBuilder != null) {
                                // merge the parsed header into the earlier one
                                localHeaderBuilder.mergeHeader(head_);
                                // rebuild header instance
                                head_ = localHeaderBuilder.buildPartial();
                            }
                            bitField0_ |= 1;
                            break;
                        // 18 = 2<<3|2. Bit 2 of mutable_bitField0_ records that the shared empty list
                        // was swapped for an ArrayList.
                        case 18:
                            if ((mutable_bitField0_ & 2) != 2) {
                                entries_ = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }

                            entries_.add(inputStream.readMessage(Entry.PARSER, extensionRegistryLite));
                            break;
                        default:
                            // Unknown tags are kept for re-serialization. A false result ends this
                            // message.
                            if (!parseUnknownField(inputStream, localBuilder, extensionRegistryLite, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException protoe) {
                // Attaches the partly parsed data to the exception.
                throw protoe.setUnfinishedMessage(this);
            } catch (IOException localIOException) {
                throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so even an unfinished message exposes a read-only entry list.
                if ((mutable_bitField0_ & 0x2) == 2) {
                    entries_ = Collections.unmodifiableList(entries_);
                }

                unknownFields = localBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Frog.getPostDataDescriptor();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Frog.getPostDataFieldAccessorTable().ensureFieldAccessorsInitialized(PostData.class, PostDataBuilder.class);
        }


        @Override
        public Parser<PostData> getParserForType() {
            return PARSER;
        }

        /**
         * Needed because head_ is never null: when unset it holds the Header default instance.
         */
        public boolean hasHead() {
            return (bitField0_ & 0x1) == 0x01;
        }

        /**
         * Returns the Header default instance when no header was set; check hasHead first.
         */
        public Header getHead() {
            return head_;
        }

        public HeaderOrBuilder getHeadOrBuilder() {
            return head_;
        }

        /**
         * The returned list is read-only, whether it is the shared empty list or the parser-wrapped
         * list.
         */
        public List<Entry> getEntriesList() {
            return entries_;
        }

        public List<? extends EntryOrBuilder> getEntriesOrBuilderList() {
            return entries_;
        }

        public int getEntriesCount() {
            return entries_.size();
        }

        public Entry getEntries(int index) {
            return entries_.get(index);
        }

        public EntryOrBuilder getEntriesOrBuilder(int index) {
            return entries_.get(index);
        }

        private void initFields() {
            head_ = Header.getDefaultInstance();
            entries_ = Collections.emptyList();
        }

        /**
         * Cache values are -1 (unknown), 0 (incomplete) and 1 (complete). The header must be present
         * and complete, and every entry must be complete; an empty entry list passes.
         */
        @Override
        public final boolean isInitialized() {
            {
                byte b = memoizedIsInitialized;
                if (b != -1) {
                    return b == 1;
                }

                if (!hasHead()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if (!getHead().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }

                for (int i = 0; i < getEntriesCount(); ++i) {
                    if (!getEntries(i).isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                memoizedIsInitialized = 1;
                return true;
            }

        }

        public void writeTo(CodedOutputStream paramCodedOutputStream)
                throws IOException {
            // Fills the size memo, nested header and entry sizes included, before writing.
            getSerializedSize();
            // The header is written only when set, so the default instance is never emitted.
            if ((bitField0_ & 0x1) == 1) {
                paramCodedOutputStream.writeMessage(1, head_);
            }

            // Each entry is written as its own field-2 record, in list order.
            for (int i = 0; i < entries_.size(); ++i) {
                paramCodedOutputStream.writeMessage(2, entries_.get(i));
            }


            // Unknown fields are written last, so data this class does not know survives a round trip.
            getUnknownFields().writeTo(paramCodedOutputStream);
        }

        @Override
        public int getSerializedSize() {

            // Each nested message costs tag, length varint and its own size. Example: a 9-byte header
            // gives 1 + 1 + 9 = 11.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 0x1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, head_);
            }
            for (int i = 0; i < entries_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(2, entries_.get(i));
            }

            // Unknown fields count toward the total, matching what writeTo emits.
            size = size + getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;

        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static PostData parseFrom(ByteString paramByteString)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramByteString);
        }

        public static PostData parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
        }

        public static PostData parseFrom(byte[] paramArrayOfByte)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramArrayOfByte);
        }

        public static PostData parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
        }

        public static PostData parseFrom(InputStream paramInputStream)
                throws IOException {
            return PARSER.parseFrom(paramInputStream);
        }

        public static PostData parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
        }

        public static PostData parseDelimitedFrom(InputStream paramInputStream)
                throws IOException {
            return PARSER.parseDelimitedFrom(paramInputStream);
        }

        public static PostData parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
        }

        public static PostData parseFrom(CodedInputStream paramCodedInputStream)
                throws IOException {
            return PARSER.parseFrom(paramCodedInputStream);
        }

        public static PostData parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
        }

        public static PostDataBuilder newBuilder() {
            return PostDataBuilder.create();
        }

        public PostDataBuilder newBuilderForType() {
            return newBuilder();
        }

        public static PostDataBuilder newBuilder(PostData paramFrog$PostData) {
            // Starts from an empty builder and merges in the given header and entries.
            return newBuilder().mergePostData(paramFrog$PostData);
        }

        public PostDataBuilder toBuilder() {
            return newBuilder(this);
        }

        protected PostDataBuilder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
            return new PostDataBuilder(paramBuilderParent, (byte) 0);
        }

        static final class FrogPostDataParserV2 extends AbstractParser<PostData> {
            @Override
            public PostData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PostData(input, extensionRegistry);
            }
        }

        /**
         * Builder for PostData with a required head and a repeated entries list. Each field lives
         * either in its plain field or in its field builder, never both: head and entries are null once
         * their builders exist.
         */
        public static final class PostDataBuilder
                extends GeneratedMessage.Builder<PostDataBuilder>
                implements PostDataOrBuilder {
            // bit 1: head set, bit 2: entries list is a private mutable copy
            public int bitField;
            public Header head;
            public SingleFieldBuilder<Header, HeaderBuilder, HeaderOrBuilder> headBuilder;
            /**
             * Starts as the shared immutable empty list. Bit 2 marks when it has become this builder's own
             * ArrayList.
             */
            public List<Entry> entries = Collections.emptyList();
            public RepeatedFieldBuilder<Entry, EntryBuilder, EntryOrBuilder> entriesBuilder = null;

            public PostDataBuilder(GeneratedMessage.BuilderParent builderParent, byte marker) {
                this(builderParent);
            }

            public static PostDataBuilder create() {
                return new PostDataBuilder();
            }

            private PostDataBuilder() {
                this.head = Header.getDefaultInstance();
                this.maybeForceBuilders();
            }

            private PostDataBuilder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.head = Header.getDefaultInstance();
                this.maybeForceBuilders();
            }

            /**
             * When alwaysUseFieldBuilders is set, both fields move into field builders now. head is nulled
             * because headBuilder owns the value from here on.
             */
            private void maybeForceBuilders() {
                if (!PostData.alwaysUseFieldBuilders) return;
                if (this.headBuilder == null) {
                    this.headBuilder = new SingleFieldBuilder<Header, HeaderBuilder, HeaderOrBuilder>(this.head, this.getParentForChildren(), this.isClean());
                    this.head = null;
                }
                this.getEntriesFieldBuilder();
            }

            /**
             * Clears an existing field builder in place instead of dropping it. Bit 2 is cleared only when
             * the list itself is replaced.
             */
            private PostDataBuilder resetBuilder() {
                super.clear();
                if (this.headBuilder == null) {
                    this.head = Header.getDefaultInstance();
                } else {
                    this.headBuilder.clear();
                }
                this.bitField&=-2;
                if (this.entriesBuilder == null) {
                    this.entries = Collections.emptyList();
                    this.bitField&=-3;
                    return this;
                }
                this.entriesBuilder.clear();
                return this;
            }

            private PostDataBuilder cloneBuilder() {
                return new PostDataBuilder().mergePostData(this.buildPartialMessage());
            }

            @Override
            public final PostDataBuilder clone() {
                return this.cloneBuilder();
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return Frog.getPostDataDescriptor();
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return PostData.getDefaultInstance();
            }

            @Override
            public final PostData build() {
                PostData postData = this.buildPartialMessage();
                if (postData.isInitialized()) return postData;
                throw PostDataBuilder.newUninitializedMessageException(postData);
            }

            /**
             * Only the head bit reaches the message, since entries have no has-bit. An unset head is
             * passed on as the default instance.
             */
            private PostData buildPartialMessage() {
                int n = 1;
                PostData postData = new PostData(this);
                int n2 = this.bitField;
                int n3 = n;
                if ((n2 & 1) != 1) {
                    n3 = 0;
                }
                if (this.headBuilder == null) {
                    postData.head_ = this.head;
                } else {
                    postData.head_ = this.headBuilder.build();
                }
                if (this.entriesBuilder == null) {
                    // The list is frozen before the message shares it, and bit 2 is cleared. A later add
                    // then copies the list first instead of changing the built message.
                    if ((this.bitField & 2) == 2) {
                        this.entries = Collections.unmodifiableList(this.entries);
                        this.bitField&=-3;
                    }
                    postData.entries_ = this.entries;
                } else {
                    postData.entries_ = this.entriesBuilder.build();
                }
                postData.bitField0_ = n3;
                this.onBuilt();
                return postData;
            }

            private PostDataBuilder mergeFromMessage(Message message) {
                PostDataBuilder builder = this;
                if (message instanceof PostData) {
                    builder = this.mergePostData((PostData) message);
                } else {
                    super.mergeFrom(message);
                }
                return builder;
            }

            public final PostDataBuilder mergePostData(PostData postData) {
                if (postData == PostData.getDefaultInstance()) return this;
                if (postData.hasHead()) {
                    Header header = postData.getHead();
                    if (this.headBuilder == null) {
                        // An already set, non-default head is merged field by field; otherwise the source
                        // head is taken as it is.
                        if ((this.bitField & 1) == 1 && this.head != Header.getDefaultInstance()) {
                            this.head = (Header) Header.newBuilder(this.head).mergeHeader(header).buildPartial();
                        } else {
                            this.head = header;
                        }
                        this.onChanged();
                    } else {
                        this.headBuilder.mergeFrom(header);
                    }
                    this.bitField|=1;
                }
                if (this.entriesBuilder == null) {
                    if (!postData.entries_.isEmpty()) {
                        // If this list is empty, the source list is shared without copying. Otherwise it
                        // is copied, then appended: [a] merged with [b, c] gives [a, b, c].
                        if (this.entries.isEmpty()) {
                            this.entries = postData.entries_;
                            this.bitField&=-3;
                        } else {
                            this.ensureEntriesIsMutable();
                            this.entries.addAll(postData.entries_);
                        }
                        this.onChanged();
                    }
                } else if (!postData.entries_.isEmpty()) {
                    // An empty field builder is dropped so the source list can be adopted without copying.
                    // It is recreated only when alwaysUseFieldBuilders is set.
                    if (this.entriesBuilder.isEmpty()) {
                        this.entriesBuilder.dispose();
                        this.entriesBuilder = null;
                        this.entries = postData.entries_;
                        this.bitField&=-3;
                        this.entriesBuilder = PostData.alwaysUseFieldBuilders ? this.getEntriesFieldBuilder() : null;
                    } else {
                        this.entriesBuilder.addAllMessages(postData.entries_);
                    }
                }
                this.mergeUnknownFields(postData.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Requires a set and initialized head and initialized entries. An empty entries list
                // passes.
                if ((this.bitField & 1) != 1) return false;
                Header header = this.headBuilder == null ? this.head : (Header)this.headBuilder.getMessage();
                if (!header.isInitialized()) {
                    return false;
                }
                int n = this.entriesBuilder == null ? this.entries.size() : this.entriesBuilder.getCount();
                int n2 = 0;
                while (n2 < n) {
                    Entry entry = this.entriesBuilder == null ? this.entries.get(n2) : (Entry)this.entriesBuilder.getMessage(n2);
                    if (!entry.isInitialized()) {
                        return false;
                    }
                    ++n2;
                }
                return true;
            }

            /**
             * The partial parse defers the required-field check to build(). Data read before a parse error
             * is merged before the exception is rethrown.
             */
            private PostDataBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PostData postData = null;
                PostData parsed;
                try {
                    try {
                        parsed = PostData.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        postData = (PostData) invalidProtocolBufferException.getUnfinishedMessage();
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable throwable) {
                    if (postData != null) {
                        this.mergePostData(postData);
                    }
                    throw throwable;
                }
                if (parsed != null) {
                    this.mergePostData(parsed);
                }
                return this;
            }

            /**
             * Copy-on-write: the first change after sharing or building copies the list, and later changes
             * reuse the copy.
             */
            public final void ensureEntriesIsMutable() {
                if ((this.bitField & 2) == 2) return;
                this.entries = new ArrayList<Entry>(this.entries);
                this.bitField|=2;
            }

            public final PostDataBuilder setHead(Header header) {
                if (this.headBuilder == null) {
                    if (header == null) {
                        throw new NullPointerException();
                    }
                    this.head = header;
                    this.onChanged();
                } else {
                    this.headBuilder.setMessage(header);
                }
                this.bitField|=1;
                return this;
            }

            public final PostDataBuilder addEntries(Entry entry) {
                if (this.entriesBuilder == null) {
                    if (entry == null) {
                        throw new NullPointerException();
                    }
                    this.ensureEntriesIsMutable();
                    this.entries.add(entry);
                    this.onChanged();
                } else {
                    this.entriesBuilder.addMessage(entry);
                }
                return this;
            }

            /**
             * Hands the list to the field builder, telling it whether the list is already a private copy.
             * entries is null afterwards, so callers must check entriesBuilder first.
             */
            private RepeatedFieldBuilder<Entry, EntryBuilder, EntryOrBuilder> getEntriesFieldBuilder() {
                if (this.entriesBuilder != null) return this.entriesBuilder;
                this.entriesBuilder = new RepeatedFieldBuilder<Entry, EntryBuilder, EntryOrBuilder>(this.entries, (this.bitField & 2) == 2, this.getParentForChildren(), this.isClean());
                this.entries = null;
                return this.entriesBuilder;
            }

            @Override
            public final PostDataBuilder clear() {
                return this.resetBuilder();
            }

            @Override
            public final Message buildPartial() {
                return this.buildPartialMessage();
            }

            @Override
            public final PostDataBuilder mergeFrom(Message message) {
                return this.mergeFromMessage(message);
            }

            @Override
            protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return Frog.getPostDataFieldAccessorTable().ensureFieldAccessorsInitialized(PostData.class, PostDataBuilder.class);
            }

            @Override
            public final PostDataBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return this.mergeFromStream(codedInputStream, extensionRegistryLite);
            }
        }
    }
}
