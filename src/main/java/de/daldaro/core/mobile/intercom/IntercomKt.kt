package de.daldaro.core.mobile.intercom
