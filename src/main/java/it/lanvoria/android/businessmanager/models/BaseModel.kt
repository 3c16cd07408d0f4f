/*
 * Empty open base class that model classes such as CompanyModel extend.
 */
package it.lanvoria.android.businessmanager.models

open class BaseModel
