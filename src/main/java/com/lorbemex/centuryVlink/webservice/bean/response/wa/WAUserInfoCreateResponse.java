/*
 * Response type with no fields or methods of its own, so it carries nothing beyond what Object
 * provides.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wa;

public class WAUserInfoCreateResponse  {
}
