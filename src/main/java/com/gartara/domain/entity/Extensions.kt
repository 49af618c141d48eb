package com.gartara.domain.entity
