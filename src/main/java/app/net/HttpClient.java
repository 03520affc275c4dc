/*
 * Empty final class with no fields, methods or behaviour of its own.
 */
package app.net;

public final class HttpClient {
}
