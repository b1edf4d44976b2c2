package com.vallenix.frog.v2.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.HeaderBuilder;
import unnamed.HeaderOrBuilder;
import unnamed.KeyValueOrBuilder;

/**
 * Immutable message: fields 1 to 13 are required, and extension (field 14) is a repeated KeyValue.
 * Presence bits run from 1 (userId) to 4096 (imei) in bitField0_.
 */
public final class Frog$Header extends GeneratedMessage implements HeaderOrBuilder {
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
    public static Parser<Frog$Header> PARSER = new FrogHeaderParseV2();
    /**
     * The boolean constructor leaves fields unset; the static block below gives the default
     * instance its default values.
     */
    private static final Frog$Header defaultInstance = new Frog$Header(true);
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    public int bitField0_;
    public long userId_;
    public List<Frog$KeyValue> extension_;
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

    private Frog$Header(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // -1 marks both memo caches as not yet computed.
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
    }

    private Frog$Header(boolean paramBoolean) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Frog$Header getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Frog$Header getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Parses until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
     */
    private Frog$Header(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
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
                        extension_.add(inputStream.readMessage(Frog$KeyValue.PARSER, extensionRegistryLite));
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
        return Frog.getHeaderFieldAccessorTable().ensureFieldAccessorsInitialized(Frog$Header.class, HeaderBuilder.class);
    }


    public Parser<Frog$Header> getParserForType() {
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
    public List<Frog$KeyValue> getExtensionList() {
        return extension_;
    }

    public List<? extends KeyValueOrBuilder> getExtensionOrBuilderList() {
        return extension_;
    }

    public int getExtensionCount() {
        return extension_.size();
    }

    public Frog$KeyValue getExtension(int index) {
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

    public static Frog$Header parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramByteString);
    }

    public static Frog$Header parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static Frog$Header parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramArrayOfByte);
    }

    public static Frog$Header parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static Frog$Header parseFrom(InputStream paramInputStream)
            throws IOException {
        return PARSER.parseFrom(paramInputStream);
    }

    public static Frog$Header parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static Frog$Header parseDelimitedFrom(InputStream paramInputStream)
            throws IOException {
        return PARSER.parseDelimitedFrom(paramInputStream);
    }

    public static Frog$Header parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static Frog$Header parseFrom(CodedInputStream paramCodedInputStream)
            throws IOException {
        return PARSER.parseFrom(paramCodedInputStream);
    }

    public static Frog$Header parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public static HeaderBuilder newBuilder() {
        return HeaderBuilder.create();
    }

    public HeaderBuilder newBuilderForType() {
        return newBuilder();
    }

    public static HeaderBuilder newBuilder(Frog$Header paramFrog$Header) {
        // Starts from an empty builder and merges in every set field of the given header.
        return newBuilder().mergeHeader(paramFrog$Header);
    }

    public HeaderBuilder toBuilder() {
        return newBuilder(this);
    }

    protected HeaderBuilder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
        return new HeaderBuilder(paramBuilderParent, (byte) 0);
    }
}
