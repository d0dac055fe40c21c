package com.brivolin.app.resource.database.model.remote.streetview;

/**
 * Body of the Street View publish and payment answers; callers only pass it on.
 */
public class PublicationResult {
}
