package com.zensazo.android.common.ape.data;

import com.zensazo.android.common.data.BaseData;

/**
 * What the gallery answers to a resource upload (ApeGalleryApi); nothing reads its fields.
 */
public class ResourceMeta extends BaseData {
}
