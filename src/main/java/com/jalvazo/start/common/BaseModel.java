/*
 * Empty base type that response models such as GlobalConfigModel extend.
 */
package com.jalvazo.start.common;

public class BaseModel {
}
