// Stands in for Firebase Storage's StorageReferenceUri (not served): the address of a storage object,
// which RangeMediaRequest only passes on.
package com.google.firebase.storage.internal;

public class StorageReferenceUri {
}
