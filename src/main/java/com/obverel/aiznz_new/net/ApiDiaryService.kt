/*
 * Declares an interface with no members of its own, so it exposes exactly ApiService's endpoints.
 */
package com.obverel.aiznz_new.net

interface ApiDiaryService : ApiService
