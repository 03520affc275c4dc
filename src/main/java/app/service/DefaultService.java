/*
 * Empty final class that declares nothing; its instances carry no state or behaviour.
 */
package app.service;

public final class DefaultService {
}
