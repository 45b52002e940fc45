/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.obverel.aiznz_new.img_selected

class VideoPlayerEngine
